/*
 * Client beam particle stretching from its own position toward a target point carried by the
 * ChainParticleEffect. Each tick, it re-aims yaw and pitch at that fixed target and shrinks its
 * scale. Rendering draws the quad twice, the second time with a quarter-turn roll, and emits each
 * quad front and back. The beam wobbles with age and fades out during the second half of its
 * 12-tick life.
 */
package net.bralero.refine.particles;

import net.bralero.refine.particles.type.ChainParticleEffect;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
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

public class ElectricChainParticle<T extends ChainParticleEffect> extends class_4003 {
    /**
     * Target point, fixed at creation; only the particle's own position moves.
     */
    private final class_243 toPos;
    private float yaw;
    private float pitch;
    protected ElectricChainParticle(class_638 clientWorld, double x, double y, double z, class_4002 spriteProvider, double xd, double yd, double zd, ChainParticleEffect effect) {
        super(clientWorld, x, y, z);

        field_3852 = xd;
        field_3869 = yd;
        field_3850 = zd;
        field_17867 = 2f;
        method_18142(spriteProvider);
        toPos = new class_243(effect.getPosTo());
        class_243 dir = toPos.method_1020(new class_243(field_3874,field_3854,field_3871)).method_1029();

        field_3847 = 12;
        // With zero roll, these angles point the quad's local -x axis at the target: pitch tilts
        // it by the vertical component, and since atan2(x, z) alone would align +z, the extra 1.57
        // adds a quarter turn to bring -x there instead.
        this.pitch = (float) Math.asin(-dir.field_1351);
        this.yaw = (float) Math.atan2(dir.field_1352, dir.field_1350) + 1.57F;
    }


    @Override
    public void method_3070() {
        // Re-aimed every tick because velocity moves the particle while the target stays put.
        class_243 dir = toPos.method_1020(new class_243(field_3874,field_3854,field_3871)).method_1029();

        this.pitch = (float) Math.asin(-dir.field_1351);
        this.yaw = (float) Math.atan2(dir.field_1352, dir.field_1350) + 1.57F;
        // The shrink step is age/12/8, taken before super advances age, for example 0.0625 at age
        // 6, so the beam thins faster as it ages.
        field_17867 -= (float) field_3866 / field_3847 / 8;
        super.method_3070();
    }

    public void buildGeometryAlt(class_4588 vertexConsumer, class_4184 camera, float tickDelta, float zrot) {

        // Distance to the target, so the far vertices at -length land on it.
        float length = (float) Math.abs(this.toPos.method_1020(new class_243(field_3874,field_3854,field_3871)).method_1033());
        // The wobble amplitude is length/16, for example ±0.5 for an 8-block beam, driven by the
        // sine and cosine of the interpolated age.
        float offset = (float) Math.sin(field_3866 + tickDelta) / 16 * length;
        float offset2 = (float) Math.cos(field_3866 + tickDelta) / 16 * length;
        // Alpha is 2-2*age/12 clamped to 0..1: full through age 6, 0.5 at age 9 and 0 at age 12.
        field_3841 = class_3532.method_15363(2-(((float)field_3866 / field_3847)*2), 0F, 1F);

        class_243 vec3d = camera.method_19326();
        float x = (float) (class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - vec3d.method_10216());
        float y = (float) (class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - vec3d.method_10214());
        float z = (float) (class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - vec3d.method_10215());
        Quaternionf quaternionf = new Quaternionf().rotateYXZ(this.yaw, zrot, this.pitch);

        // The far end at -length is scale wide and carries the wobble on z, while the end at +1 is
        // only 0.05 scale wide and gets alpha 0. The beam therefore narrows and fades toward the
        // spawn point and reaches one unit behind it.
        Vector3f[] vector3fs = new Vector3f[] {

                new Vector3f(-length, -1F * field_17867, -offset),
                new Vector3f(-length, field_17867, offset),
                new Vector3f(1F, field_17867 * 0.05f, offset2),
                new Vector3f(1F, -0.05f * field_17867, -offset2)
        };
        this.method_18132(tickDelta);

        for(int j = 0; j < 4; ++j) {
            Vector3f vector3f = vector3fs[j];
            vector3f.rotate(quaternionf);
            vector3f.add(x, y, z);
        }

        float u0 = this.method_18133();
        float u1 = this.method_18134();
        float v0 = this.method_18135();
        float v1 = this.method_18136();
        // 240 packs full block light, so the beam draws at full block brightness.
        int i = 240;
        // front faces
        vertexConsumer.method_22912(vector3fs[0].x(), vector3fs[0].y(), vector3fs[0].z()).method_22913(u1, v1).method_22915(field_3861, field_3842, field_3859, field_3841).method_22914(1, 0.0F, 0.0F).method_22916(i).method_1344();
        vertexConsumer.method_22912(vector3fs[1].x(), vector3fs[1].y(), vector3fs[1].z()).method_22913(u1, v0).method_22915(field_3861, field_3842, field_3859, field_3841).method_22914(1, 0.0F, 0.0F).method_22916(i).method_1344();
        vertexConsumer.method_22912(vector3fs[2].x(), vector3fs[2].y(), vector3fs[2].z()).method_22913(u0, v0).method_22915(field_3861, field_3842, field_3859, 0).method_22914(1, 0.0F, 0.0F).method_22916(i).method_1344();
        vertexConsumer.method_22912(vector3fs[3].x(), vector3fs[3].y(), vector3fs[3].z()).method_22913(u0, v1).method_22915(field_3861, field_3842, field_3859, 0).method_22914(1, 0.0F, 0.0F).method_22916(i).method_1344();

        // back faces, same quad in reverse order
        vertexConsumer.method_22912(vector3fs[3].x(), vector3fs[3].y(), vector3fs[3].z()).method_22913(u0, v1).method_22915(field_3861, field_3842, field_3859, 0).method_22914(-1, 0.0F, 0.0F).method_22916(i).method_1344();
        vertexConsumer.method_22912(vector3fs[2].x(), vector3fs[2].y(), vector3fs[2].z()).method_22913(u0, v0).method_22915(field_3861, field_3842, field_3859, 0).method_22914(-1, 0.0F, 0.0F).method_22916(i).method_1344();
        vertexConsumer.method_22912(vector3fs[1].x(), vector3fs[1].y(), vector3fs[1].z()).method_22913(u1, v0).method_22915(field_3861, field_3842, field_3859, field_3841).method_22914(-1, 0.0F, 0.0F).method_22916(i).method_1344();
        vertexConsumer.method_22912(vector3fs[0].x(), vector3fs[0].y(), vector3fs[0].z()).method_22913(u1, v1).method_22915(field_3861, field_3842, field_3859, field_3841).method_22914(-1, 0.0F, 0.0F).method_22916(i).method_1344();
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        // Two crossed quads give the beam visible width from viewpoints where a single flat quad
        // would be edge-on.
        buildGeometryAlt(vertexConsumer, camera, tickDelta, 0F);
        buildGeometryAlt(vertexConsumer, camera, tickDelta, 1.57F);

    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }


    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<ChainParticleEffect> {
        private final class_4002 sprites;

        public Factory(class_4002 spriteSet) {
            this.sprites = spriteSet;
        }


        @Override
        public class_703 method_3090(ChainParticleEffect particleType, class_638 level, double x, double y, double z, double dx, double dy, double dz) {
            // The effect instance carries the target point, so it is handed to the particle along
            // with the sprites.
            return new ElectricChainParticle<>(level, x, y, z, this.sprites, dx,dy,dz, particleType);
        }
    }
}
