// Stand-in for Minecraft 1.20.1's WorldTickScheduler (intermediary class_6757): one queued tick per position and type.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

public class class_6757<T> {
    private record Tick<T>(class_2338 pos, T type) {
    }

    private final Map<Tick<T>, Long> queued = new LinkedHashMap<>();
    private final Set<Tick<T>> ticking = new LinkedHashSet<>();

    public boolean method_8674(class_2338 pos, T type) {
        return queued.containsKey(new Tick<>(pos, type));
    }

    public boolean method_8677(class_2338 pos, T type) {
        return ticking.contains(new Tick<>(pos, type));
    }

    void schedule(class_2338 pos, T type, long triggerTime) {
        queued.putIfAbsent(new Tick<>(pos, type), triggerTime);
    }

    // Runs the ticks due by now, earliest first; while they run they count as ticking.
    void run(long now, BiConsumer<class_2338, T> ticker) {
        queued.entrySet().stream().filter(e -> e.getValue() <= now).sorted(Map.Entry.comparingByValue())
                .forEach(e -> ticking.add(e.getKey()));
        queued.keySet().removeAll(ticking);
        ticking.forEach(tick -> ticker.accept(tick.pos, tick.type));
        ticking.clear();
    }
}
