// Stand-in for Fabric API's (deprecated) EntityRendererRegistry.
package net.fabricmc.fabric.api.client.rendereregistry.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class EntityRendererRegistry {
    public static final EntityRendererRegistry INSTANCE = new EntityRendererRegistry();
    public final Map<class_1299<?>, class_5617<?>> factories = new LinkedHashMap<>();

    public <E extends class_1297> void register(class_1299<? extends E> entityType, class_5617<E> factory) {
        factories.put(entityType, factory);
    }

    // What the game does when it loads the renderers: each is made by its registered factory.
    @SuppressWarnings("unchecked")
    public <E extends class_1297> class_897<E> create(class_1299<E> entityType) {
        return ((class_5617<E>) factories.get(entityType)).create(new class_5617.class_5618());
    }
}
