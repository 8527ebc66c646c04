// Stand-in for Fabric API's PlayerLookup: every player in the world tracks what is in it, but not itself.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class PlayerLookup {
    public static Collection<class_3222> tracking(class_1297 entity) {
        if (!(entity.method_37908() instanceof class_3218 world)) {
            throw new IllegalArgumentException("Only supported on server worlds!");
        }
        return world.method_18456().stream().filter(player -> player != entity).toList();
    }

    public static Collection<class_3222> tracking(class_3218 world, class_2338 pos) {
        return List.copyOf(world.method_18456());
    }
}
