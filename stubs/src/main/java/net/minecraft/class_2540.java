// Stand-in for Minecraft 1.20.1's PacketByteBuf (intermediary class_2540), wrapping a Netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;

/**
 * Unlike the game's class, this does not extend ByteBuf; only these calls reach the buffer.
 */
public class class_2540 {
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) {
        this.parent = parent;
    }

    public class_2540 writeInt(int value) {
        parent.writeInt(value);
        return this;
    }

    public int readInt() {
        return parent.readInt();
    }

    public class_2540 writeFloat(float value) {
        parent.writeFloat(value);
        return this;
    }

    public float readFloat() {
        return parent.readFloat();
    }

    public class_2540 writeBoolean(boolean value) {
        parent.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return parent.readBoolean();
    }

    public class_2540 clear() {
        parent.clear();
        return this;
    }
}
