// Stand-in for Minecraft 1.20.1's DataTracker (intermediary class_2945).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static int nextId;
    private final Map<class_2940<?>, Object> values = new HashMap<>();

    /**
     * owner is ignored and ids come from one global counter, unlike the game's per-class
     * numbering.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) {
        return new class_2940<>(nextId++, handler);
    }

    /**
     * A key tracked twice overwrites here; the game throws.
     */
    public <T> void method_12784(class_2940<T> key, T value) {
        values.put(key, value);
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        if (!values.containsKey(key)) {
            throw new IllegalArgumentException("Data " + key + " is not tracked");
        }
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        return (T) values.get(key);
    }
}
