// Stand-in for Minecraft 1.20.1's Sprite (intermediary class_1058): a named cell of the particle atlas.
package net.minecraft;

public record class_1058(String name, float minU, float maxU, float minV, float maxV) {
}
