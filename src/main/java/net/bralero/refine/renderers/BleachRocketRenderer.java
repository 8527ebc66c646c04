/*
 * Draws a rocket entity and, when hasTrail() is true, a twisting ribbon trail before the parent
 * draw. method_3936 shifts the pose by the negated interpolated entity position, then 0.6 along
 * the velocity, and calls renderTrail. renderTrail walks from getTrailPosition(0) through points 2
 * to 7 and emits one quad per pair of neighbours. Each edge is a 3-block bar turned by the heading
 * and by a spin that advances with field_6012 and the sample index. Every quad reuses the previous
 * far edge as its near edge, and red and alpha rise along the ribbon.
 */
package net.bralero.refine.renderers;

import java.util.function.Consumer;

import net.bralero.refine.entities.BleachRocketEntity;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class BleachRocketRenderer extends class_897<BleachRocketEntity> {
    private static final Vector3f ROTATION_VECTOR = new Vector3f(0.5f, 0.5f, 0.5f).normalize();
    private static final Vector3f TRANSFORM_VECTOR = new Vector3f(-1f, -1f, 0f);
    public static final class_2960 TEXTURE = class_2960.method_43902("refine", "textures/misc/trail.png");

    public BleachRocketRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    public class_2960 method_3931(BleachRocketEntity entity) {
        return TEXTURE;
    }
    // zRot is passed as the X rotation and xRot as the Z rotation
    private Consumer<Quaternionf> rot(float yRot, float xRot, float zRot) {
        return quaternion -> quaternion.mul(new Quaternionf().rotationYXZ(yRot, zRot, xRot));
    }

    public void method_3936(BleachRocketEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (entity.hasTrail()) {
            // After translating by the negated interpolated entity position, a point at that
            // position lands at the pose origin, and the trail points are placed against that.
            double x = class_3532.method_16436(tickDelta, entity.field_6038, entity.method_23317());
            double y = class_3532.method_16436(tickDelta, entity.field_5971, entity.method_23318());
            double z = class_3532.method_16436(tickDelta, entity.field_5989, entity.method_23321());
            matrices.method_22903();
            matrices.method_22904(-x, -y, -z);
            // The extra shift is the normalized velocity scaled to 0.6, moving the whole trail
            // that far along the direction of motion.
            class_243 delta = entity.method_18798().method_1029().method_1021(0.6);
            matrices.method_22904(delta.field_1352,delta.field_1351,delta.field_1350);
            // The base color is (0.4, 1, 1) at alpha 0.05 with no added spin, and renderTrail
            // brightens it per quad.
            renderTrail(entity,tickDelta,matrices,vertexConsumers,0.4f,1f,1f,0.05f,light,0f);
            // The pose is popped before the parent draw, so the rocket itself is not moved by the
            // trail offsets.
            matrices.method_22909();
        }
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }
    private void renderTrail(BleachRocketEntity entityIn, float partialTicks, class_4587 poseStack, class_4597 bufferIn, float trailR, float trailG, float trailB, float trailA, int packedLightIn,float addedrot) {
        int sampleSize = 6;
        float trailHeight = 1.5f;
        class_243 drawFrom = entityIn.getTrailPosition(0, partialTicks);
        class_4588 vertexconsumer = bufferIn.getBuffer(class_1921.method_23580(TEXTURE));
        class_243 dir = entityIn.method_18798().method_1029();
        // Yaw comes from atan2(x, z) and pitch from asin(-y) of the unit velocity. Moving straight
        // along +x gives yaw π/2 and pitch 0.
        float yRot = (float) Math.atan2(dir.field_1352, dir.field_1350);
        float pitch = (float) Math.asin(-dir.field_1351);
        // The first near edge uses spin offset 0: (field_6012 + partialTicks) / 1.2 + addedrot.
        Consumer<Quaternionf> oldRotator = rot(yRot, (entityIn.field_6012 + partialTicks)/1.2f+addedrot, pitch);

        for (int samples = 0; samples < sampleSize; samples++) {
            // Adding samples/2.4 before dividing by 1.2 advances the spin by about 0.347 rad per
            // sample, which twists the ribbon along its length. Through rot(), pitch becomes the X
            // rotation and the spin the Z rotation.
            Consumer<Quaternionf> rotator = rot(yRot, (samples/2.4f+entityIn.field_6012 + partialTicks)/1.2f+addedrot, pitch);
            Quaternionf rotation = new Quaternionf().setAngleAxis(0f, ROTATION_VECTOR.x(), ROTATION_VECTOR.y(), ROTATION_VECTOR.z());
            rotator.accept(rotation);
            rotation.transform(TRANSFORM_VECTOR);
            Quaternionf oldRotation = new Quaternionf().setAngleAxis(0f, ROTATION_VECTOR.x(), ROTATION_VECTOR.y(), ROTATION_VECTOR.z());
            oldRotator.accept(oldRotation);
            oldRotation.transform(TRANSFORM_VECTOR);

            // A bar from -1.5 to +1.5 along local x, rotated, gives the top and bottom edge
            // offsets, so the ribbon is 3 blocks wide.
            class_243 topAngleVec = new class_243(new Vector3f(trailHeight, 0, 0).rotate(rotation));
            class_243 bottomAngleVec = new class_243(new Vector3f(-trailHeight, 0, 0).rotate(rotation));
            class_243 oldTopAngleVec = new class_243(new Vector3f(trailHeight, 0, 0).rotate(oldRotation));
            class_243 oldBottomAngleVec = new class_243(new Vector3f(-trailHeight, 0, 0).rotate(oldRotation));
            // The far edge uses point samples + 2, so the points drawn are 0, 2, 3, 4, 5, 6, 7 and
            // point 1 is skipped.
            class_243 sample = entityIn.getTrailPosition(samples + 2, partialTicks);

            // u is split into sixths, so sample 2 spans 2/6 to 3/6 of the texture.
            float u1 = (float) samples / sampleSize;
            float u2 = u1 + (1f / sampleSize);

            class_4587.class_4665 pose = poseStack.method_23760();
            Matrix4f matrix4f = pose.method_23761();
            Matrix3f matrix3f = pose.method_23762();
            // Vertex order is near-bottom, far-bottom, far-top, near-top. The far edge gets red
            // +0.1 and alpha +0.15 over the near edge, matching the steps at the end of the loop,
            // so colors join between quads.
            vertexconsumer.method_22918(matrix4f, (float) drawFrom.field_1352+ (float) oldBottomAngleVec.field_1352, (float) drawFrom.field_1351 + (float) oldBottomAngleVec.field_1351, (float) drawFrom.field_1350 + (float) oldBottomAngleVec.field_1350).method_22915(trailR , trailG, trailB, trailA).method_22913(u1, 1).method_22922(class_4608.field_21444).method_22916(packedLightIn).method_23763(matrix3f, 0f, 1f, 0f).method_1344();
            vertexconsumer.method_22918(matrix4f, (float)  sample.field_1352+(float) bottomAngleVec.field_1352, (float)  sample.field_1351 + (float) bottomAngleVec.field_1351, (float)  sample.field_1350 + (float) bottomAngleVec.field_1350).method_22915(trailR + 0.1f, trailG, trailB, trailA + 0.15f).method_22913(u2, 1).method_22922(class_4608.field_21444).method_22916(packedLightIn).method_23763(matrix3f, 0f, 1f, 0f).method_1344();
            vertexconsumer.method_22918(matrix4f, (float)  sample.field_1352+(float) topAngleVec.field_1352, (float)  sample.field_1351 + (float) topAngleVec.field_1351, (float)  sample.field_1350 + (float) topAngleVec.field_1350).method_22915(trailR + 0.1f, trailG, trailB, trailA + 0.15f).method_22913(u2, 0).method_22922(class_4608.field_21444).method_22916(packedLightIn).method_23763(matrix3f, 0f, 1f, 0f).method_1344();
            vertexconsumer.method_22918(matrix4f, (float) drawFrom.field_1352 + (float) oldTopAngleVec.field_1352, (float) drawFrom.field_1351 + (float) oldTopAngleVec.field_1351, (float) drawFrom.field_1350 + (float) oldTopAngleVec.field_1350).method_22915(trailR , trailG, trailB, trailA).method_22913(u1, 0).method_22922(class_4608.field_21444).method_22916(packedLightIn).method_23763(matrix3f, 0f,1f,0f).method_1344();

            // The far edge's position, rotation and color become the next near edge. After six
            // samples the last far edge reaches red 0.4 + 0.6 = 1.0 and alpha 0.05 + 0.9 = 0.95.
            drawFrom = sample;
            trailR += 0.1f;
            trailA += 0.15f;
            oldRotator = rotator;
        }
    }
}
