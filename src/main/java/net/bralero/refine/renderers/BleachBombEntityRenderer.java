/*
 * Draws a bomb entity with the parent renderer and, while getTimeleft() is not -1, adds a ring of
 * 24 textured wall segments around it. The ring's radius grows as the time left falls, its
 * segments ripple up and down with world time, and it fades over the last five units of time left.
 * For each segment, renderCylinder computes two edge positions and emits a four-vertex quad
 * through vertex, which writes fixed overlay, light and normal values.
 */
package net.bralero.refine.renderers;

import net.bralero.refine.entities.BleachBombEntity;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_953;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BleachBombEntityRenderer extends class_953<BleachBombEntity> {
    public static final class_2960 TEXTURE = class_2960.method_43902("refine", "textures/misc/lines.png");
    public BleachBombEntityRenderer(class_5617.class_5618 ctx, float scale, boolean lit) {
        super(ctx, scale, lit);
    }

    public void method_3936(BleachBombEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
        // A time left of -1 turns the ring off completely.
        if (entity.getTimeleft() != -1) {
            renderCylinder(entity,yaw,tickDelta,matrices,vertexConsumers,light);
        }
    }

    public void renderCylinder(BleachBombEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23580(TEXTURE));
            // 24 wavy wall segments forming a ring around the bomb
            for (int i = 0; i < 24; i++) {
                float alpha = 1f;
                // Alpha stays 1 until the time left drops below 5, then equals time left / 5, so 3
                // gives 0.6.
                if (entity.getTimeleft() < 5) {
                    alpha = entity.getTimeleft() / 5f;
                }
                // The edges of segment i use phases i and i+1, so neighbouring segments share edge
                // heights and the wall stays joined. The phase steps about π/4 per segment, which
                // gives three wave cycles around the ring, and the wave repeats about every 50
                // ticks of method_8510() plus tickDelta.
                float sinus = (float) Math.sin((entity.method_37908().method_8510() + tickDelta) / 8f + ((i / 4f) * 3.14f));
                float sinus2 = (float) Math.sin((entity.method_37908().method_8510() + tickDelta) / 8f + (((i+1) / 4f) * 3.14f));
                // The radius is 30 - 2·timeleft + 2·tickDelta clamped to 0..10, so a time left of
                // 15 gives 0, 12 gives 6, and 10 or less gives the full 10.
                double range = class_3532.method_15363(30 - entity.getTimeleft() * 2 + tickDelta * 2, 0, 10);
                // 0.2616667 × 24 ≈ 6.28, so the 24 segments go almost exactly once around.
                float angle1 = i * 0.2616667f;
                float angle2 = (i + 1) * 0.2616667f;
                // Turning a vector of length range about the Y axis by the segment angle gives the
                // edge's horizontal offset from the bomb.
                Vector3f offset = new class_243(range, 0, 0).method_1024(angle1).method_46409();
                Vector3f offset2 = new class_243(range, 0, 0).method_1024((angle2)).method_46409();
                matrices.method_22903();
                class_4587.class_4665 entry = matrices.method_23760();
                Matrix4f matrix4f = entry.method_23761();
                Matrix3f matrix3f = entry.method_23762();
                // The vertices go bottom-left, bottom-right, top-right, top-left. Each edge is one
                // block tall around its sine height, u runs 0 to 1 across the segment, and v runs
                // 0 to 1 from bottom to top.
                vertex(matrix4f, matrix3f, vertexConsumer, offset.x, -0.5f + sinus, offset.z, 0f, 0f / 6f, -1, 0, 0, i, alpha);
                vertex(matrix4f, matrix3f, vertexConsumer, offset2.x, -0.5f + sinus2, offset2.z, 1f, 0f / 6f, -1, 0, 0, i, alpha);
                vertex(matrix4f, matrix3f, vertexConsumer, offset2.x, 0.5f + sinus2, offset2.z, 1f, 1f, -1, 0, 0, i, alpha);
                vertex(matrix4f, matrix3f, vertexConsumer, offset.x, 0.5f + sinus, offset.z, 0f, 1f, -1, 0, 0, i, alpha);
                matrices.method_22909();
            }
    }

    public void vertex(Matrix4f positionMatrix, Matrix3f normalMatrix, class_4588 vertexConsumer, float x, float y, float z, float u, float v, int normalX, int normalZ, int normalY, int light, float alpha) {
        // Color is (1, alpha, alpha, alpha), so red stays full while green, blue and alpha fade
        // together. The light argument is not used; a fixed packed value is written.
        vertexConsumer.method_22918(positionMatrix, x, y, z).method_22915(1f, alpha, alpha, alpha).method_22913(u, v).method_22922(class_4608.field_21444).method_22916(16777215).method_23763(normalMatrix, normalX, normalY, normalZ).method_1344();
    }
}
