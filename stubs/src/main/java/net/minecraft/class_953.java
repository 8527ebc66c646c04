// Stand-in for Minecraft 1.20.1's FlyingItemEntityRenderer (intermediary class_953); with no item renderer on this
// host the item itself draws nothing.
package net.minecraft;

public class class_953<T extends class_1297> extends class_897<T> {
    public class_953(class_5617.class_5618 context, float scale, boolean lit) {
        super(context);
    }

    @Override
    public class_2960 method_3931(T entity) {
        return class_2960.method_43902("minecraft", "textures/atlas/blocks.png");
    }
}
