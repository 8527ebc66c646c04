// Stand-in for Minecraft 1.20.1's ThrownItemEntity (intermediary class_3857).
package net.minecraft;

public abstract class class_3857 extends class_1682 {
    protected class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693() {
    }

    protected abstract class_1792 method_16942();
}
