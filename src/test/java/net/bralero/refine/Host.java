/*
 * Shared helpers for the test classes. boot runs Launcher.boot once per class, spawn and mob set a
 * position before adding an entity to a world, fading reads FADING_EFFECT and gives null when it
 * is absent, and tick repeats world ticks.
 */
package net.bralero.refine;

import net.bralero.refine.init.RefineMobEffectInit;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1937;

/**
 * Boots the mod as the start command does, and places things in the stand-in worlds.
 */
final class Host {
    /**
     * A living-entity type sized 0.6 by 1.8, used for every test mob; FadingTest also builds a
     * client-side copy from it.
     */
    static final class_1299<class_1309> MOB = class_1299.class_1300.<class_1309>method_5903(class_1309::new, class_1311.field_17715).method_17687(0.6f, 1.8f).method_5905("mob");

    static void boot() throws Exception {
        Launcher.boot();
    }

    static <T extends net.minecraft.class_1297> T spawn(class_1937 world, T entity, double x, double y, double z) {
        entity.method_23327(x, y, z);
        world.method_8649(entity);
        return entity;
    }

    static class_1309 mob(class_1937 world, double x, double y, double z) {
        return spawn(world, MOB.method_5883(world), x, y, z);
    }

    static class_1293 fading(class_1309 entity) {
        return entity.method_6112(RefineMobEffectInit.FADING_EFFECT);
    }

    static void tick(class_1937 world, int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick();
        }
    }
}
