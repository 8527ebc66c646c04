// Stand-in for Minecraft 1.20.1's DamageSource (intermediary class_1282).
package net.minecraft;

public record class_1282(class_8110 type) {
}
