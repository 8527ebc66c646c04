// Stand-in for Minecraft 1.20.1's ItemGroup (intermediary class_1761); only its registry keys are used.
package net.minecraft;

public class class_1761 {
}
