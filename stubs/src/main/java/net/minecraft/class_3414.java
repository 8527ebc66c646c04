// Stand-in for Minecraft 1.20.1's SoundEvent (intermediary class_3414); there is no sound device here.
package net.minecraft;

public class class_3414 {
}
