// Stand-in for Minecraft 1.20.1's VertexConsumer (intermediary class_4588).
package net.minecraft;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public interface class_4588 {
    class_4588 method_22912(double x, double y, double z);

    class_4588 method_22915(float red, float green, float blue, float alpha);

    class_4588 method_22913(float u, float v);

    class_4588 method_22922(int overlay);

    class_4588 method_22916(int light);

    class_4588 method_22914(float x, float y, float z);

    void method_1344();

    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector4f at = matrix.transform(new Vector4f(x, y, z, 1));
        return method_22912(at.x(), at.y(), at.z());
    }

    default class_4588 method_23763(Matrix3f matrix, float x, float y, float z) {
        Vector3f normal = matrix.transform(new Vector3f(x, y, z));
        return method_22914(normal.x(), normal.y(), normal.z());
    }
}
