/*
 * Draws a spinning target marker as a sprite particle: after the parent draw, method_3074 adds two
 * flat quads facing opposite ways, both turned by the field_3839 angle. The constructor fixes
 * scale 2.2, a life of 15 in field_3847 and full white color. Each tick, method_3070 advances the
 * angle by a shrinking step and lowers field_3841 from 1 toward 0 as field_3866 approaches
 * field_3847. buildGeometry places four rotated corners and sends them through vertex. The nested
 * Factory keeps the sprite provider and builds one particle per spawn request.
 */
package net.bralero.refine.particles;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class  TargetParticle extends class_4003 {
    private static final Vector3f ROTATION_VECTOR = new Vector3f(0.5f, 0.5f, 0.5f).normalize();
    private static final Vector3f TRANSFORM_VECTOR = new Vector3f(-1f, -1f, 0f);

    protected TargetParticle(class_638 clientWorld, double x, double y, double z,class_4002 spriteProvider, double dx, double dy, double dz) {
        super(clientWorld, x, y, z, dx, dy, dz);
        this.field_28786 = 0.05f;

        // These are the end values that buildGeometry interpolates toward, paired with field_3858,
        // field_3838 and field_3856 as the start values.
        this.field_3874 = x;
        this.field_3854 = y;
        this.field_3871 = z;
        this.field_17867 = 2.2f;
        this.field_3847 =  15;
        this.method_18142(spriteProvider);
        // The angle starts at 0 and is copied into field_3857, so the first frame has no jump
        // between the two values.
        this.field_3839 = 0f;
        this.field_3857 = this.field_3839;
        this.field_3861 = 1f;
        this.field_3842 = 1f;
        this.field_3859 = 1f;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // The old angle is saved before the new step. The step is (1 - field_3866/field_3847)^0.9
        // / 4, so with field_3847 = 15 it is 0.25 rad at field_3866 = 0, about 0.134 at 7.5 and 0
        // at the end, and the spin slows down.
        this.field_3857 = this.field_3839;
        this.field_3839 += (float) (Math.pow(1-(float) this.field_3866/this.field_3847, 0.9f)/4);
        // Alpha falls linearly with the ratio, so field_3866 = 5 of 15 gives 1 - 5/15 ≈ 0.67.
        this.field_3841 = 1-(float) this.field_3866/this.field_3847;
    }

    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        super.method_3074(vertexConsumer, camera, tickDelta);
        // two flat quads facing opposite ways, spinning with the particle's angle
        buildGeometry(vertexConsumer, camera, tickDelta, quaternion -> quaternion.mul(new Quaternionf().rotationYXZ(0, -1.57f, field_3839)));
        // A half-turn in yaw and the opposite pitch make this quad face away from the first while
        // keeping the same spin.
        buildGeometry(vertexConsumer, camera, tickDelta, quaternion -> quaternion.mul(new Quaternionf().rotationYXZ(-3.1415927f, 1.57f, field_3839)));


    }
    /**
     * The tint argument is ignored and a fixed 240 is returned, the same value buildGeometry
     * writes to every vertex.
     */
    protected int method_3068(float tint) {
        return 240;
    }
    private void buildGeometry(class_4588 vertexConsumer, class_4184 camera, float tickDelta, Consumer<Quaternionf> rotator) {
        // Each axis is interpolated by tickDelta between its previous and current coordinate, and
        // the camera position is then subtracted, so the vertices are relative to the camera.
        class_243 vec3d = camera.method_19326();
        float x = (float)(class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - vec3d.method_10216());
        float y = (float)(class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - vec3d.method_10214());
        float z = (float)(class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - vec3d.method_10215());
        // A zero angle about ROTATION_VECTOR is the identity rotation, so the final rotation is
        // just what the rotator multiplies in.
        Quaternionf quaternionf = new Quaternionf().setAngleAxis(0f, ROTATION_VECTOR.x(), ROTATION_VECTOR.y(), ROTATION_VECTOR.z());
        rotator.accept(quaternionf);
        quaternionf.transform(TRANSFORM_VECTOR);
        Vector3f[] vector3fs = new Vector3f[]{new Vector3f(-1.0F, -1.0F, 0.0F), new Vector3f(-1.0F, 1.0F, 0.0F), new Vector3f(1.0F, 1.0F, 0.0F), new Vector3f(1.0F, -1.0F, 0.0F)};
        // The corners span -1..1, so each quad side is 2 * size.
        float size = this.method_18132(tickDelta);

        int light = 240;
        // Each corner is rotated first, then scaled, then moved. This order keeps the spin centred
        // on the particle instead of swinging it around the camera.
        for(int p = 0; p < 4; ++p) {
            Vector3f vector3f = vector3fs[p];
            vector3f.rotate(quaternionf);
            vector3f.mul(size);
            vector3f.add(x, y, z);
        }

        // The corners go around the quad while u runs from method_18134 to method_18133 and v from
        // method_18136 to method_18135, so the sprite covers the whole quad.
        this.vertex(vertexConsumer, vector3fs[0], this.method_18134(), this.method_18136(), light);
        this.vertex(vertexConsumer, vector3fs[1], this.method_18134(), this.method_18135(), light);
        this.vertex(vertexConsumer, vector3fs[2], this.method_18133(), this.method_18135(), light);
        this.vertex(vertexConsumer, vector3fs[3], this.method_18133(), this.method_18136(), light);
    }

    private void vertex(class_4588 vertexConsumer, Vector3f pos, float u, float v, int light) {
        // The color comes from field_3861, field_3842 and field_3859, with field_3841 as alpha, so
        // the per-tick fade in method_3070 shows on both quads.
        vertexConsumer.method_22912(pos.x(), pos.y(), pos.z()).method_22913(u, v).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
    }
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 sprites;

        public Factory(class_4002 spriteSet) {
            this.sprites = spriteSet;
        }

        /**
         * The particleType argument is not used; every call returns a new TargetParticle with this
         * factory's sprites.
         */
        public class_703 method_3090(class_2400 particleType, class_638 level, double x, double y, double z, double dx, double dy, double dz) {
            return new TargetParticle(level, x, y, z, this.sprites, dx, dy, dz);
        }
    }
}
