// Stand-in for Minecraft 1.20.1's ParticleTypes (intermediary class_2398): the two vanilla particles the mod sends.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_17909 = new class_2400(false);
    public static final class_2400 field_11251 = new class_2400(false);
}
