/*
 * Checks the bleach launcher and its rockets. Holding the launcher sprays BleachEntity drops,
 * releasing inside the allowed window fires a BleachRocketEntity and wears the stack by 2, and
 * holding to the end backfires. Rocket tests spawn rockets directly and measure what their burst
 * reaches. Each test has its own world, joined player and one-item launcher; use drives holding
 * and release, and all counts the resulting entities.
 */
package net.bralero.refine;

import static net.bralero.refine.BombTest.all;
import static net.bralero.refine.BombTest.fading;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import doctor4t.defile.cca.DefileComponents;
import doctor4t.defile.index.DefileBlocks;

import java.util.List;

import net.bralero.refine.entities.BleachEntity;
import net.bralero.refine.entities.BleachRocketEntity;
import net.bralero.refine.init.RefineBlockInit;
import net.bralero.refine.init.RefineEntityTypeInit;
import net.bralero.refine.init.RefineItemsInit;
import net.bralero.refine.particles.HalfTransparentSmogParticle;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3468;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LauncherTest {
    private final class_3218 world = new class_3218();
    private final class_3222 player = class_310.method_1551().join(world);
    /**
     * Shared by every use within a test, so its damage builds up across calls and tests compare
     * differences.
     */
    private final class_1799 launcher = new class_1799(RefineItemsInit.BLEACH_LAUNCHER, 1);

    @BeforeAll
    static void boot() throws Exception {
        Host.boot();
    }

    // Starts using the launcher in the player's world, holds it for the given ticks and, if asked, lets go.
    private static void use(class_1657 user, class_1799 stack, int ticks, boolean release) {
        user.method_6122(class_1268.field_5808, stack);
        stack.method_7913(user.method_37908(), user, class_1268.field_5808);
        Host.tick(user.method_37908(), ticks);
        if (release) {
            user.method_6075();
        }
    }

    /**
     * Twenty ticks of holding leave 4 drops. The released rocket belongs to the player and moves
     * at about 5 along +z. The stack gains 2 damage, the use statistic counts 1, and the player is
     * pushed back at -1 on z.
     */
    @Test
    void holdingSpraysAndReleasingFiresARocket() {
        player.method_23327(0.5, 0, 0.5);
        use(player, launcher, 20, true);
        assertEquals(2 * 2, all(world, BleachEntity.class).size());
        BleachRocketEntity rocket = all(world, BleachRocketEntity.class).get(0);
        assertSame(player, rocket.method_24921());
        assertEquals(5, rocket.method_18798().method_1033(), 0.1);
        assertEquals(1, rocket.method_18798().method_1029().field_1350, 0.01);
        assertEquals(2, launcher.method_7919());
        assertEquals(1, player.stats.get(class_3468.field_15372.method_14956(RefineItemsInit.BLEACH_LAUNCHER)));
        assertEquals(-1, player.method_18798().field_1350, 1e-9);

        // On the client's own player, 12 ticks of holding without release make 12 half-transparent
        // smog particles and 4 drops in its world.
        class_1657 local = class_310.method_1551().field_1724;
        use(local, new class_1799(RefineItemsInit.BLEACH_LAUNCHER, 1), 12, false);
        assertEquals(2 * 6, class_310.method_1551().field_1713.particles.stream().filter(HalfTransparentSmogParticle.class::isInstance).count());
        assertEquals(2 * 2, all(local.method_37908(), BleachEntity.class).size());
    }

    @Test
    void onlyAReleaseAfterMoreThan15TicksWithMoreThan2LeftFires() {
        // Releasing after 15 or 48 ticks adds no damage, while releasing after 16 or 47 adds 2
        // each.
        for (int held : new int[] {15, 16, 47, 48}) {
            int damage = launcher.method_7919();
            use(player, launcher, held, true);
            assertEquals(held == 16 || held == 47 ? 2 : 0, launcher.method_7919() - damage, "held " + held);
        }
    }

    @Test
    void holdingToTheLastTickBackfiresWithAnExplosion() {
        // Stone sits at eye level one and three blocks east; the backfire at 50 ticks breaks the
        // first and leaves the second. It also ends the use, brings damage to 15, throws the
        // player up at 2.4, adds 80 to the 5 fire ticks and fires no rocket.
        class_2338 eye = class_2338.method_49637(0.5, player.method_23320() - 0.1, 0.5);
        world.method_8501(eye.method_10069(1, 0, 0), class_2246.field_10375.method_9564());
        world.method_8501(eye.method_10069(3, 0, 0), class_2246.field_10375.method_9564());
        player.method_23327(0.5, 0, 0.5);
        player.method_20803(5);
        use(player, launcher, 50, false);
        assertFalse(player.method_6115());
        assertEquals(15, launcher.method_7919());
        assertEquals(2.4, player.method_18798().field_1351);
        assertEquals(5 + 80, player.method_20802());
        assertSame(class_2246.field_10124, world.method_8320(eye.method_10069(1, 0, 0)).method_26204());
        assertSame(class_2246.field_10375, world.method_8320(eye.method_10069(3, 0, 0)).method_26204());
        assertTrue(all(world, BleachRocketEntity.class).isEmpty());
    }

    /**
     * The rocket flies east from (0.5, 1, 0.5) into the wall at x 8 and drops one BleachEntity per
     * tick of flight. Its owner is spared fading but still stops diving. The mob at (5.5, 1, 2.5)
     * gets 70 ticks at amplifier 2 and is pushed back and up, and the one with 30 ticks at 0 loses
     * 1, gains 40 and reaches 2.
     */
    @Test
    void aRocketDropsBleachBurstsOnAWallAndSparesItsOwner() {
        for (int y = 0; y <= 2; y++) {
            world.method_8501(new class_2338(8, y, 0), class_2246.field_10375.method_9564());
        }
        player.method_23327(6.5, 1, 3.5);
        player.getComponent(DefileComponents.INKLING).setDiving(true);
        class_1309 fresh = Host.mob(world, 5.5, 1, 2.5), stacked = fading(Host.mob(world, 7.5, 1, -2.5), 30, 0), far = Host.mob(world, 0.5, 1, 6.5);
        class_2338 nearInk = new class_2338(7, 3, 0), farInk = new class_2338(0, 1, -6);
        world.method_8501(nearInk, DefileBlocks.FUNERAL_INK.method_9564());
        world.method_8501(farInk, DefileBlocks.FUNERAL_INK.method_9564());
        BleachRocketEntity rocket = Host.spawn(world, new BleachRocketEntity(RefineEntityTypeInit.BLEACH_ROCKET, world), 0.5, 1, 0.5);
        rocket.method_7432(player);
        rocket.method_18800(1, 0, 0);
        int ticks = 0, before = 0;
        class_243 last = null;
        while (!rocket.method_31481()) {
            last = rocket.method_19538();
            before = Host.fading(stacked).method_5584();
            world.tick();
            ticks++;
        }
        assertEquals(ticks, all(world, BleachEntity.class).size());
        assertEquals(List.of(70, 2), List.of(Host.fading(fresh).method_5584(), Host.fading(fresh).method_5578()));
        assertTrue(fresh.method_18798().field_1352 < 0 && fresh.method_18798().field_1351 >= 1);
        assertEquals(List.of(before - 1 + 40, 2), List.of(Host.fading(stacked).method_5584(), Host.fading(stacked).method_5578()));
        assertNull(Host.fading(far));
        assertNull(Host.fading(player));
        assertFalse(player.getComponent(DefileComponents.INKLING).isDiving());
        assertSame(class_2246.field_10124, world.method_8320(nearInk).method_26204());
        assertSame(DefileBlocks.FUNERAL_INK, world.method_8320(farInk).method_26204());
        // Trail slot 0 is the rocket's position before its last tick, raised by 0.25, and slot 63
        // is still the spawn point raised by 0.25.
        assertEquals(last.method_1031(0, 0.25, 0).method_1020(rocket.getTrailPosition(0, 0)).method_1033(), 0, 1e-9);
        assertEquals(0, rocket.getTrailPosition(63, 0).method_1022(new class_243(0.5, 1.25, 0.5)), 1e-9);
    }

    /**
     * At age 15 the first tick does not burst, and a still rocket drops nothing. The rocket is put
     * back at the origin before the tick that bursts it. From there the mobs are 5.9 and 6.1 away,
     * the divers about 8.49 and 10.26, and the ink centres about 7.53 and 8.29.
     */
    @Test
    void aRocketBurstsAfter16TicksAndReachesInkUnder8EntitiesUnder6AndDiversUnder10() {
        class_1309 inside = Host.mob(world, 5.9, 0, 0), outside = Host.mob(world, 0, 0, 6.1);
        class_3222 diver = Host.spawn(world, new class_3222(world), 6, 0, 6), dry = Host.spawn(world, new class_3222(world), 7, 0, 7.5);
        diver.getComponent(DefileComponents.INKLING).setDiving(true);
        dry.getComponent(DefileComponents.INKLING).setDiving(true);
        class_2338 ink = new class_2338(7, 0, 0), farInk = new class_2338(7, 3, 0);
        world.method_8501(ink, DefileBlocks.FUNERAL_INK.method_9564());
        world.method_8501(farInk, DefileBlocks.FUNERAL_INK.method_9564());
        player.method_23327(50, 0, 50);
        BleachRocketEntity rocket = Host.spawn(world, new BleachRocketEntity(RefineEntityTypeInit.BLEACH_ROCKET, world), 0, 0, 0);
        rocket.field_6012 = 15;
        world.tick();
        assertFalse(rocket.method_31481());
        assertTrue(all(world, BleachEntity.class).isEmpty());
        rocket.method_23327(0, 0, 0);
        world.tick();
        assertTrue(rocket.method_31481());
        assertSame(class_2246.field_10124, world.method_8320(ink).method_26204());
        assertSame(DefileBlocks.FUNERAL_INK, world.method_8320(farInk).method_26204());
        assertEquals(2, Host.fading(inside).method_5578());
        assertNull(Host.fading(outside));
        assertEquals(List.of(false, true), List.of(diver.getComponent(DefileComponents.INKLING).isDiving(), dry.getComponent(DefileComponents.INKLING).isDiving()));
    }

    /**
     * A rocket already at age 16 bursts on its first tick. The bomb at (7, 0, 0) is set off, while
     * the one at (0, 0, -9), with its centre about 8.53 away, is not.
     */
    @Test
    void aRocketSetsOffBombsUnder8() {
        class_2338 near = new class_2338(7, 0, 0), far = new class_2338(0, 0, -9);
        world.method_8501(near, RefineBlockInit.BLEACH_BOMB.method_9564());
        world.method_8501(far, RefineBlockInit.BLEACH_BOMB.method_9564());
        player.method_23327(50, 0, 50);
        Host.spawn(world, new BleachRocketEntity(RefineEntityTypeInit.BLEACH_ROCKET, world), 0, 0, 0).field_6012 = 16;
        world.tick();
        assertEquals(List.of(class_2246.field_10124, RefineBlockInit.BLEACH_BOMB), List.of(world.method_8320(near).method_26204(), world.method_8320(far).method_26204()));
    }

    /**
     * Each rocket is removed after its single tick so only that tick counts. Speed 0.1 is too
     * slow, falling at 3 is too fast, and only 0.3 east drops one.
     */
    @Test
    void aRocketDropsBleachOnlyWhileFasterThan02AndNotFallingFasterThan2() {
        for (class_243 velocity : List.of(new class_243(0.1, 0, 0), new class_243(0, -3, 0), new class_243(0.3, 0, 0))) {
            BleachRocketEntity rocket = Host.spawn(world, new BleachRocketEntity(RefineEntityTypeInit.BLEACH_ROCKET, world), 50, 0, 50);
            rocket.method_18799(velocity);
            world.tick();
            rocket.method_31472();
        }
        assertEquals(1, all(world, BleachEntity.class).size());
    }
}
