/*
 * Renders the bleach entity through the parent renderer with no extra drawing, supplying only the
 * refine textures/misc/trail.png texture.
 */
package net.bralero.refine.renderers;

import net.bralero.refine.entities.BleachEntity;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class BleachRenderer extends class_897<BleachEntity> {
    public static final class_2960 TEXTURE = class_2960.method_43902("refine", "textures/misc/trail.png");

    public BleachRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    public class_2960 method_3931(BleachEntity entity) {
        return TEXTURE;
    }
}
