// Stand-in for Minecraft 1.20.1's ItemGroups (intermediary class_7706).
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_40202 =
            new class_5321<>(class_2960.method_43902("minecraft", "item_group"), class_2960.method_43902("minecraft", "combat"));
}
