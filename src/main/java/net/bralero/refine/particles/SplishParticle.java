/*
 * Client splash particle drawn as two crossing vertical quads, each emitted facing both ways,
 * rising from the particle's position and turning slowly about the vertical axis. During the first
 * half of its 10-tick life the quads grow quickly. In the second half they spread wider while
 * getting shorter, sink and fade. Throughout, red and blue drop, so the color drifts.
 */
package net.bralero.refine.particles;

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

public class SplishParticle extends class_4003 {
    /**
     * Kept so tick can re-pick the sprite frame for the current age.
     */
    private final class_4002 sprites;
    /**
     * Horizontal spread factor, separate from the regular scale that sets the height.
     */
    private float scale2 = 0.5F;
    protected SplishParticle(class_638 clientWorld, double x, double y, double z, class_4002 spriteProvider, double xd, double yd, double zd) {
        super(clientWorld, x, y, z, xd, yd, zd);
        this.sprites = spriteProvider;
        field_3874 = x;
        field_3854 = y;
        field_3871 = z;
        field_3852 = xd;
        field_3869 = yd;
        field_3850 = zd;
        field_17867 = 0.5F;
        field_3847 = 10;

        method_18142(spriteProvider);

        field_3861 = 1f;
        field_3842 = 1f;
        field_3859 = 1f;

    }



    @Override
        public void method_3070() {
            // super runs first and advances age, so the first pass here sees age 1.
            super.method_3070();


            method_18142(sprites);
            if ((double)field_3866/field_3847>0.5){
                // From age 6 on, scale2 gains ratio*0.4+0.05 (0.29 at age 6) and scale is
                // multiplied by ratio^0.9 (about 0.63 at age 6), so the splash widens while its
                // height drops.
                scale2+=(float) ((double)field_3866/field_3847)*0.4F+0.05F;
                field_17867 *= (float) Math.pow((double)field_3866/field_3847, 0.9F);

                // Copied before the 0.05 drop, so renderQuad interpolates across only this
                // tick's step.
                field_3838 = field_3854;
                field_3854-=0.05f;
                field_17867-=0.08F;
                // Ages 6 to 10 give five drops of 0.11, leaving alpha at about 0.45 by the end.
                field_3841-=0.11F;
            } else {
                // Early growth step (1-(age+4)/14)+0.1: about 0.74 at age 1 and 0.46 at age 5,
                // taking scale from 0.5 to about 3.5 by age 5.
                field_17867 += (1.0f - ((float) (field_3866 + 4) / (field_3847 + 4)))+0.1F;
            }
            // Both use the square root of the age ratio, and red falls twice as fast as blue: at
            // age 4, red loses about 0.021 and blue about 0.011.
            field_3859-= (float) Math.pow((double)field_3866/field_3847, 0.5F)/60;
            field_3861-= (float) Math.pow((double)field_3866/field_3847, 0.5F)/30;


    }
    /**
     * Computes the camera-relative interpolated position, then hands off to renderQuadAt.
     */
    protected void renderQuad(class_4588 vertexConsumer, class_4184 camera, Quaternionf quaternionf, float tickDelta) {
        class_243 vec3d = camera.method_19326();
        float x = (float)(class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - vec3d.method_10216());
        float y = (float)(class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - vec3d.method_10214());
        float z = (float)(class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - vec3d.method_10215());
        this.renderQuadAt(vertexConsumer, quaternionf,x,y,z, tickDelta);
    }
    /**
     * Emits one quad with its bottom edge at the given point: offsets of x ±1 and y 0 to 2, so it
     * stands upright, 2*size tall.
     */
    protected void renderQuadAt(class_4588 vertexConsumer, Quaternionf quaternionf, float x, float y, float z, float tickDelta) {
        float size = this.method_18132(tickDelta);
        float u0 = this.method_18133();
        float u1 = this.method_18134();
        float v0 = this.method_18135();
        float v1 = this.method_18136();
        int light = this.method_3068(tickDelta);

        this.renderVertex(vertexConsumer, quaternionf, x,y,z, 1F, 0F, size, u1, v1, light);
        this.renderVertex(vertexConsumer, quaternionf, x, y, z, 1F, 2F, size, u1, v0, light);
        this.renderVertex(vertexConsumer, quaternionf, x, y, z, -1F, 2F, size, u0, v0, light);
        this.renderVertex(vertexConsumer, quaternionf, x, y, z, -1F, 0F, size, u0, v1, light);
    }
    private void renderVertex(class_4588 vertexConsumer, Quaternionf quaternionf, float x, float y, float z, float offX, float offY, float scale, float u, float v, int light) {
        // The same offset is transformed twice; because the rotation is about y only, the y result
        // depends on size alone, and the scale2 copy supplies x and z.
        Vector3f vector3f = new Vector3f(offX, offY, 0F);
        vector3f.rotate(quaternionf);
        vector3f.mul(scale);
        vector3f.add(x, y, z);
        Vector3f vector3f2 = new Vector3f(offX, offY, 0F);
        vector3f2.rotate(quaternionf);
        vector3f2.mul(scale2);
        vector3f2.add(x, y, z);
        // horizontal spread follows scale2, height follows the regular size
        vertexConsumer.method_22912(vector3f2.x(), vector3f.y(), vector3f2.z()).method_22913(u, v).method_22915(field_3861, field_3842, field_3859, field_3841).method_22916(10485760).method_1344();
    }
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        Quaternionf quaternionf = new Quaternionf();

            // Each call sets the rotation rather than compounding it: yaws of -π/2, -3π/2, 0 and
            // -π, each plus (age+tickDelta)/12. The pairs half a turn apart cover the same two
            // planes from opposite sides, and at 1/12 rad per tick the splash turns about 0.83 rad
            // over its life.
            quaternionf.rotationYXZ(-1.5707964F+((field_3866+tickDelta)/12), 0.0F, 0.0F);
            this.renderQuad(vertexConsumer,  camera, quaternionf, tickDelta);
            quaternionf.rotationYXZ(-4.712389F+((field_3866+tickDelta)/12), 0.0F, 0.0F);
            this.renderQuad(vertexConsumer,  camera, quaternionf,  tickDelta);
            quaternionf.rotationYXZ(((field_3866+tickDelta)/12), 0.0F, 0.0F);
            this.renderQuad(vertexConsumer,  camera, quaternionf,  tickDelta);
            quaternionf.rotationYXZ(-3.1415927F+((field_3866+tickDelta)/12), 0.0F, 0.0F);
            this.renderQuad(vertexConsumer,  camera, quaternionf,  tickDelta);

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


        @Override
        public class_703 method_3090(class_2400 particleType, class_638 level, double x, double y, double z, double dx, double dy, double dz) {
            SplishParticle particle = new SplishParticle(level, x, y, z, this.sprites, dx,dy,dz);
            particle.method_18140(this.sprites);
            return particle;
        }
    }
}
