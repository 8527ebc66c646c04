// Stand-in for Cardinal Components' ComponentKey: names one component and makes it for a player on first use.
package dev.onyxstudios.cca.api.v3.component;

import java.util.function.Function;

import net.minecraft.class_1657;

public final class ComponentKey<C> {
    private final Function<class_1657, C> factory;

    public ComponentKey(Function<class_1657, C> factory) {
        this.factory = factory;
    }

    public C create(class_1657 player) {
        return factory.apply(player);
    }
}
