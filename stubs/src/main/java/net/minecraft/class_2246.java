// Stand-in for Minecraft 1.20.1's Blocks (intermediary class_2246): air and TNT.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248(class_4970.class_2251.method_9637().method_9634());
    public static final class_2248 field_10375 = new class_2248(class_4970.class_2251.method_9637());
}
