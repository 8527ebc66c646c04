// Stand-in for Minecraft 1.20.1's RegistryKeys (intermediary class_7924).
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_8110>> field_42534 =
            new class_5321<>(class_2960.method_43902("minecraft", "root"), class_2960.method_43902("minecraft", "damage_type"));
}
