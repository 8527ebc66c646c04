// Stand-in for Minecraft 1.20.1's ServerWorld (intermediary class_3218): players, particles sent to them, block ticks.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    public class_6757<class_2248> method_14196() {
        return blockTicks;
    }

    public List<class_3222> method_18456() {
        return entities().stream().filter(class_3222.class::isInstance).map(class_3222.class::cast).toList();
    }

    public <T extends class_2394> int method_14199(T effect, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        int sent = 0;
        for (class_3222 player : method_18456()) {
            if (method_14166(player, effect, false, x, y, z, count, deltaX, deltaY, deltaZ, speed)) {
                sent++;
            }
        }
        return sent;
    }

    // The effect travels as its packet form: written with method_10294, read back by its type's factory.
    @SuppressWarnings("unchecked")
    public <T extends class_2394> boolean method_14166(class_3222 player, T effect, boolean force, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        // No distance check, and force is ignored; the game sends only to players within 32
        // blocks, or 512 when forced.
        if (!player.joined()) {
            return false;
        }
        class_2540 buf = PacketByteBufs.create();
        effect.method_10294(buf);
        class_2396<T> type = (class_2396<T>) effect.method_10295();
        class_310.method_1551().field_1687.onParticle(type.method_10298().method_10297(type, buf), x, y, z, count, deltaX, deltaY, deltaZ, speed);
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        blockTicks.run(time, (pos, block) -> {
            class_2680 state = method_8320(pos);
            if (state.method_26204() == block) {
                block.method_9588(state, this, pos, method_8409());
            }
        });
    }
}
