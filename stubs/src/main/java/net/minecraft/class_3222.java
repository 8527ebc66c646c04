// Stand-in for Minecraft 1.20.1's ServerPlayerEntity (intermediary class_3222).
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world) {
        super(world);
    }

    // Whether this is the player the in-process client joined as; only that one's packets reach it.
    public boolean joined() {
        class_1657 player = class_310.method_1551().field_1724;
        return player != null && player.method_5628() == method_5628();
    }
}
