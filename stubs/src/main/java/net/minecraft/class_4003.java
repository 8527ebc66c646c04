// Stand-in for Minecraft 1.20.1's SpriteBillboardParticle (intermediary class_4003) with BillboardParticle's quad.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public abstract class class_4003 extends class_703 {
    protected class_1058 sprite;
    /**
     * Starts at 0 here, so an unset scale draws nothing; the game starts it at a random size from
     * 0.1 to 0.2.
     */
    protected float field_17867;

    protected class_4003(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    public void method_18142(class_4002 spriteProvider) {
        sprite = spriteProvider.method_18139(field_3840);
    }

    public void method_18140(class_4002 spriteProvider) {
        // No dead check here; the game stops this update once the particle is removed.
        sprite = spriteProvider.method_18138(field_3866, field_3847);
    }

    protected float method_18133() {
        return sprite.minU();
    }

    protected float method_18134() {
        return sprite.maxU();
    }

    protected float method_18135() {
        return sprite.minV();
    }

    protected float method_18136() {
        return sprite.maxV();
    }

    public float method_18132(float tickDelta) {
        return field_17867;
    }

    // One quad facing the camera, turned by the particle's angle.
    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        class_243 cam = camera.method_19326();
        float x = (float) (class_3532.method_16436(tickDelta, field_3858, field_3874) - cam.field_1352);
        float y = (float) (class_3532.method_16436(tickDelta, field_3838, field_3854) - cam.field_1351);
        float z = (float) (class_3532.method_16436(tickDelta, field_3856, field_3871) - cam.field_1350);
        Quaternionf rotation = new Quaternionf(camera.method_23767()).rotateZ((float) class_3532.method_16436(tickDelta, field_3857, field_3839));
        float[][] corners = {{-1, -1, method_18134(), method_18136()}, {-1, 1, method_18134(), method_18135()},
                {1, 1, method_18133(), method_18135()}, {1, -1, method_18133(), method_18136()}};
        for (float[] corner : corners) {
            Vector3f at = new Vector3f(corner[0], corner[1], 0).rotate(rotation).mul(method_18132(tickDelta)).add(x, y, z);
            vertexConsumer.method_22912(at.x(), at.y(), at.z()).method_22913(corner[2], corner[3])
                    .method_22915(field_3861, field_3842, field_3859, field_3841).method_22916(method_3068(tickDelta)).method_1344();
        }
    }
}
