// Stand-in for Minecraft 1.20.1's World (intermediary class_1937): blocks by position, entities by id, power,
// explosions and scheduled block ticks, and a tick that runs them.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public abstract class class_1937 {
    public final boolean field_9236;
    final class_8109 damageSources = new class_8109();
    protected final class_6757<class_2248> blockTicks = new class_6757<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    private final Set<class_2338> powered = new HashSet<>();
    private final class_5819 random = new class_5819();
    protected long time;

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public class_5819 method_8409() {
        return random;
    }

    public long method_8510() {
        return time;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /**
     * Flags are ignored here, so no neighbor updates and no client sync follow; in Minecraft, flag
     * 1 updates neighbors and flag 2 sends the change to clients.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (state.method_26204() == class_2246.field_10124) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    /**
     * This always leaves air here; Minecraft leaves the position's fluid behind.
     */
    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8501(pos, class_2246.field_10124.method_9564());
    }

    // Powers a position: from then on it receives redstone power, and its block hears of the change.
    public void power(class_2338 pos) {
        powered.add(pos);
        class_2680 state = method_8320(pos);
        state.method_26204().method_9612(state, this, pos, state.method_26204(), pos, false);
    }

    /**
     * Only positions passed to power count here; Minecraft works power out from what the
     * neighboring blocks emit.
     */
    public boolean method_49803(class_2338 pos) {
        return powered.contains(pos);
    }

    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        blockTicks.schedule(pos, block, time + delay);
    }

    // Blocks within the power of the blast are removed, then told they were blown up.
    public class_1927 method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 sourceType) {
        // The blast is a plain sphere here; Minecraft casts rays weakened by each block's blast
        // resistance, and it also hurts and pushes entities.
        class_1927 explosion = new class_1927(entity, x, y, z, power);
        class_2338 center = class_2338.method_49637(x, y, z);
        int reach = (int) Math.ceil(power);
        for (int dx = -reach; dx <= reach; dx++) {
            for (int dy = -reach; dy <= reach; dy++) {
                for (int dz = -reach; dz <= reach; dz++) {
                    class_2338 pos = center.method_10069(dx, dy, dz);
                    class_2680 state = method_8320(pos);
                    if (state.method_26204() != class_2246.field_10124 && pos.method_46558().method_1022(new class_243(x, y, z)) <= power) {
                        method_8650(pos, false);
                        state.method_26204().method_9586(this, pos, explosion);
                    }
                }
            }
        }
        return explosion;
    }

    // There is no sound device on this host.
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    // Particles exist only on the client; the server sends them instead.
    public void method_8406(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }

    public boolean method_8649(class_1297 entity) {
        entities.put(entity.method_5628(), entity);
        return true;
    }

    public class_1297 method_8469(int id) {
        return entities.get(id);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.values().stream().filter(type::isInstance).map(type::cast)
                .filter(e -> !e.method_31481() && e.method_5829().method_994(box) && predicate.test(e)).toList();
    }

    List<class_1297> entities() {
        return List.copyOf(entities.values());
    }

    public void tick() {
        time++;
        for (class_1297 entity : entities()) {
            if (!entity.method_31481()) {
                entity.field_6038 = entity.method_23317();
                entity.field_5971 = entity.method_23318();
                entity.field_5989 = entity.method_23321();
                entity.field_6012++;
                entity.method_5773();
            }
        }
        entities.values().removeIf(class_1297::method_31481);
    }

    public enum class_7867 {
        field_40890
    }
}
