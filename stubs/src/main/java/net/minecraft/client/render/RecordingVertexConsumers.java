// Stand-in for the game's renderer: every vertex drawn is recorded with its layer, position, colour and uv.
package net.minecraft.client.render;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1921;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

public class RecordingVertexConsumers implements class_4597 {
    public record Vertex(class_1921 layer, float x, float y, float z, float red, float green, float blue, float alpha, float u, float v) {
    }

    public final List<Vertex> vertices = new ArrayList<>();

    @Override
    public class_4588 getBuffer(class_1921 layer) {
        return new class_4588() {
            private float x, y, z, red, green, blue, alpha, u, v;

            @Override
            public class_4588 method_22912(double x, double y, double z) {
                this.x = (float) x;
                this.y = (float) y;
                this.z = (float) z;
                return this;
            }

            @Override
            public class_4588 method_22915(float red, float green, float blue, float alpha) {
                this.red = red;
                this.green = green;
                this.blue = blue;
                this.alpha = alpha;
                return this;
            }

            @Override
            public class_4588 method_22913(float u, float v) {
                this.u = u;
                this.v = v;
                return this;
            }

            // Overlay, light and normal are accepted but not recorded.
            @Override
            public class_4588 method_22922(int overlay) {
                return this;
            }

            @Override
            public class_4588 method_22916(int light) {
                return this;
            }

            @Override
            public class_4588 method_22914(float x, float y, float z) {
                return this;
            }

            @Override
            public void method_1344() {
                // A vertex is recorded only here, so any element not set again since the last
                // vertex repeats its previous value.
                vertices.add(new Vertex(layer, x, y, z, red, green, blue, alpha, u, v));
            }
        };
    }
}
