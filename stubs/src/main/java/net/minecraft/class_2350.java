// Stand-in for Minecraft 1.20.1's Direction (intermediary class_2350).
package net.minecraft;

import org.joml.Vector3f;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1),
    field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    private final int x, y, z;

    class_2350(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3f method_23955() {
        return new Vector3f(x, y, z);
    }
}
