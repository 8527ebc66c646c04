// Stand-in for Minecraft 1.20.1's PlayerEntity (intermediary class_1657), with Cardinal Components' getComponent.
package net.minecraft;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;

import java.util.HashMap;
import java.util.Map;

public class class_1657 extends class_1309 {
    private final Map<ComponentKey<?>, Object> components = new HashMap<>();
    public final Map<class_3445<?>, Integer> stats = new HashMap<>();

    public class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
    }

    @SuppressWarnings("unchecked")
    public <C> C getComponent(ComponentKey<C> key) {
        // Components are created here on first request; Cardinal Components attaches them when the
        // entity is built.
        return (C) components.computeIfAbsent(key, k -> k.create(this));
    }

    public void method_7259(class_3445<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }
}
