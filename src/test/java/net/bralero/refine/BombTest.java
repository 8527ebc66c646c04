/*
 * Drives the bleach bomb end to end: the throw from the item, the thrown entity's fuse and blast,
 * the bomb block when powered or reached by an explosion, and how far a blast reaches ink,
 * entities and other bombs. Tests build a scene with place, Host.mob and fading, step it with
 * world.tick, and read results back through at and Host.fading. fading and all are static so
 * FadingTest and LauncherTest can reuse them.
 */
package net.bralero.refine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import doctor4t.defile.cca.DefileComponents;
import doctor4t.defile.index.DefileBlocks;

import java.util.List;

import net.bralero.refine.entities.BleachBombEntity;
import net.bralero.refine.init.RefineBlockInit;
import net.bralero.refine.init.RefineEntityTypeInit;
import net.bralero.refine.init.RefineItemsInit;
import net.bralero.refine.init.RefineMobEffectInit;
import net.bralero.refine.particles.ElectricChainParticle;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BombTest {
    /**
     * JUnit makes a new instance per test method, so each test starts with its own empty world.
     */
    private final class_3218 world = new class_3218();

    @BeforeAll
    static void boot() throws Exception {
        Host.boot();
    }

    private class_2338 place(class_2248 block, int x, int y, int z) {
        class_2338 pos = new class_2338(x, y, z);
        world.method_8501(pos, block.method_9564());
        return pos;
    }

    private class_2248 at(class_2338 pos) {
        return world.method_8320(pos).method_26204();
    }

    /**
     * Returns the same entity so a test can create a mob and give it fading in one expression.
     */
    static class_1309 fading(class_1309 entity, int duration, int amplifier) {
        entity.method_6092(new class_1293(RefineMobEffectInit.FADING_EFFECT, duration, amplifier));
        return entity;
    }

    /**
     * Finds entities of the given class in a box from -500 to 500 on every axis; the raw Class
     * cast lets one helper serve any type.
     */
    static <T> List<T> all(class_1937 world, Class<T> type) {
        return world.method_8390((Class) type, new class_238(-500, -500, -500, 500, 500, 500), e -> true);
    }

    /**
     * With method_36457 at 90 the throw points straight down at 1.5. The bomb stays unarmed at
     * timeleft -1 until the first tick. On that tick it hits the stone, arms at 15 and bounces up
     * at about 0.7, and counting that tick it is removed after 16.
     */
    @Test
    void aThrownBombArmsOnItsFirstHitBouncesAndBleachesAroundItsBlast() {
        class_3222 player = class_310.method_1551().join(world);
        player.method_23327(0.5, 1, 0.5);
        player.method_36457(90);
        player.getComponent(DefileComponents.INKLING).setDiving(true);
        place(class_2246.field_10375, 0, 0, 0);
        class_1309 fresh = Host.mob(world, 4.5, 4, 0.5);
        class_1309 stacked = fading(Host.mob(world, -3.5, 4, 0.5), 40, 3);
        class_1309 far = Host.mob(world, 0.5, 5, 12.5);
        class_2338 nearInk = place(DefileBlocks.FUNERAL_INK, 2, 5, 0), farInk = place(DefileBlocks.FUNERAL_INK, 12, 5, 8);
        class_1799 bombs = new class_1799(RefineItemsInit.BLEACH_BOMB, 16);
        player.method_6122(class_1268.field_5808, bombs);

        bombs.method_7913(world, player, class_1268.field_5808);
        assertEquals(15, bombs.method_7947());
        BleachBombEntity bomb = all(world, BleachBombEntity.class).get(0);
        assertSame(player, bomb.method_24921());
        assertEquals(-1.5, bomb.method_18798().field_1351, 0.05);
        assertEquals(-1, bomb.getTimeleft());
        world.tick();
        assertEquals(15, bomb.getTimeleft());
        assertEquals(0.7, bomb.method_18798().field_1351, 0.06);
        int ticks = 1, before = 0;
        while (!bomb.method_31481()) {
            // Read before each tick, so before ends as the duration going into the blast tick.
            // That tick takes 1 and the blast adds 5, while the amplifier goes from 3 to 4; the
            // fresh mob gets 60 ticks at 3.
            before = Host.fading(stacked).method_5584();
            world.tick();
            ticks++;
        }
        assertEquals(16, ticks);
        assertEquals(List.of(60, 3), List.of(Host.fading(fresh).method_5584(), Host.fading(fresh).method_5578()));
        assertEquals(List.of(before - 1 + 5, 4), List.of(Host.fading(stacked).method_5584(), Host.fading(stacked).method_5578()));
        // The thrower is reached too, getting amplifier 3 and leaving its dive.
        assertEquals(3, Host.fading(player).method_5578());
        assertFalse(player.getComponent(DefileComponents.INKLING).isDiving());
        assertNull(Host.fading(far));
        assertSame(class_2246.field_10124, at(nearInk));
        assertSame(DefileBlocks.FUNERAL_INK, at(farInk));
    }

    /**
     * The stone at y 3 gives the bouncing bomb a second hit, yet the count stays 1 + 15, so later
     * hits leave the running fuse as it is.
     */
    @Test
    void theFuseIsArmedOnlyByTheFirstHit() {
        place(class_2246.field_10375, 0, 0, 0);
        place(class_2246.field_10375, 0, 3, 0);
        BleachBombEntity bomb = Host.spawn(world, new BleachBombEntity(RefineEntityTypeInit.BLEACH_BOMB, world), 0.5, 1.5, 0.5);
        bomb.method_18800(0, -1, 0);
        int ticks = 0;
        while (!bomb.method_31481()) {
            world.tick();
            ticks++;
        }
        assertEquals(1 + 15, ticks);
    }

    /**
     * After the first tick, ink 12 away is gone and ink 13 away stays. The bomb blocks, placed
     * only then, are reached on the second tick, when the bomb is removed. The mob about 9.90 away
     * ends at amplifier 4 and the one about 10.18 away at 3.
     */
    @Test
    void theThrownBombReachesInkAndBombsUnder13AndEntitiesUnder10() {
        BleachBombEntity bomb = Host.spawn(world, new BleachBombEntity(RefineEntityTypeInit.BLEACH_BOMB, world), 0, 0, 0);
        bomb.setTimeleft(2);
        class_1309 inside = Host.mob(world, 7, 0, 7), outside = Host.mob(world, 7.2, 0, 7.2);
        class_2338 ink12 = place(DefileBlocks.FUNERAL_INK, 12, 0, 0), ink13 = place(DefileBlocks.FUNERAL_INK, 13, 0, 0);
        world.tick();
        assertSame(class_2246.field_10124, at(ink12));
        assertSame(DefileBlocks.FUNERAL_INK, at(ink13));
        class_2338 bomb12 = place(RefineBlockInit.BLEACH_BOMB, 0, 0, 12), bomb13 = place(RefineBlockInit.BLEACH_BOMB, 0, 0, 13);
        world.tick();
        assertTrue(bomb.method_31481());
        assertSame(class_2246.field_10124, at(bomb12));
        assertSame(RefineBlockInit.BLEACH_BOMB, at(bomb13));
        assertEquals(3 + 1, Host.fading(inside).method_5578());
        assertEquals(3, Host.fading(outside).method_5578());
    }

    /**
     * Powering sets the block off at once. The mob 10 away gets 20 ticks at amplifier 3 and a lift
     * of 0.2, and the one holding 40 ticks at 1 ends at 43 and 4. Ink 29 away clears while ink 30
     * away stays, and one chain particle goes to each of the two nearby bombs.
     */
    @Test
    void aPoweredBombBleachesAroundItAndChainsTheBombsNearIt() {
        class_3222 player = class_310.method_1551().join(world);
        player.method_23327(0.5, 0, 40.5);
        class_2338 bomb = place(RefineBlockInit.BLEACH_BOMB, 0, 0, 0);
        class_1309 fresh = Host.mob(world, 10.5, 0, 0.5);
        class_1309 stacked = fading(Host.mob(world, -4.5, 0, 0.5), 40, 1);
        class_1309 far = Host.mob(world, 0.5, 0.5, 28.6);
        class_2338 ink29 = place(DefileBlocks.FUNERAL_INK, 29, 0, 0), ink30 = place(DefileBlocks.FUNERAL_INK, 30, 0, 0);
        class_2338 second = place(RefineBlockInit.BLEACH_BOMB, 3, 0, 0), first = place(RefineBlockInit.BLEACH_BOMB, 0, 5, 0);

        world.power(bomb);
        assertSame(class_2246.field_10124, at(bomb));
        assertEquals(List.of(20, 3), List.of(Host.fading(fresh).method_5584(), Host.fading(fresh).method_5578()));
        assertEquals(0.2, fresh.method_18798().field_1351);
        assertEquals(List.of(43, 4), List.of(Host.fading(stacked).method_5584(), Host.fading(stacked).method_5578()));
        assertNull(Host.fading(far));
        assertSame(class_2246.field_10124, at(ink29));
        assertSame(DefileBlocks.FUNERAL_INK, at(ink30));
        assertEquals(2, class_310.method_1551().field_1713.particles.stream().filter(ElectricChainParticle.class::isInstance).count());
        // Both stay scheduled through 5 ticks; the bomb at (0, 5, 0) clears on tick 6 and the
        // closer one at (3, 0, 0) on tick 7.
        Host.tick(world, 5);
        assertTrue(world.method_14196().method_8674(first, RefineBlockInit.BLEACH_BOMB) && world.method_14196().method_8674(second, RefineBlockInit.BLEACH_BOMB));
        world.tick();
        assertEquals(List.of(class_2246.field_10124, RefineBlockInit.BLEACH_BOMB), List.of(at(first), at(second)));
        world.tick();
        assertSame(class_2246.field_10124, at(second));
    }

    /**
     * A power 2 explosion with no source reaches the block, which clears and gives the mob 10
     * blocks off amplifier 3.
     */
    @Test
    void anExplosionThatReachesABombSetsItOff() {
        class_2338 bomb = place(RefineBlockInit.BLEACH_BOMB, 0, 0, 0);
        class_1309 mob = Host.mob(world, 10.5, 0, 0.5);
        world.method_8437(null, 1.5, 0.5, 0.5, 2, class_1937.class_7867.field_40890);
        assertSame(class_2246.field_10124, at(bomb));
        assertEquals(3, Host.fading(mob).method_5578());
    }

    /**
     * From the bomb's centre the mobs are 27.9 and 28.1 away, the bomb at -30 is 30 away and the
     * one at (-20, -20, -20) about 35.5. The bombs at 16 and 17 go unscheduled because the one at
     * -30 and those at 1 to 15 already make 16.
     */
    @Test
    void aDetonationReachesEntitiesUnder28InkUnder30AndSchedulesAtMost16BombsUnder32() {
        class_2338 bomb = place(RefineBlockInit.BLEACH_BOMB, 0, 0, 0);
        class_1309 inside = Host.mob(world, 0.5, 0.5, 28.4), outside = Host.mob(world, 0.5, 0.5, 28.6);
        class_2338 within32 = place(RefineBlockInit.BLEACH_BOMB, -30, 0, 0), beyond32 = place(RefineBlockInit.BLEACH_BOMB, -20, -20, -20);
        for (int x = 1; x <= 17; x++) {
            place(RefineBlockInit.BLEACH_BOMB, x, 0, 0);
        }
        world.power(bomb);
        assertEquals(3, Host.fading(inside).method_5578());
        assertNull(Host.fading(outside));
        assertTrue(world.method_14196().method_8674(within32, RefineBlockInit.BLEACH_BOMB));
        assertFalse(world.method_14196().method_8674(beyond32, RefineBlockInit.BLEACH_BOMB));
        for (int x = 1; x <= 17; x++) {
            assertEquals(x <= 15, world.method_14196().method_8674(new class_2338(x, 0, 0), RefineBlockInit.BLEACH_BOMB), "bomb at " + x);
        }
        // The bomb at -30 is found first and goes off after 6 ticks; the one at x after 6 + x.
        for (int tick = 1; tick <= 21; tick++) {
            world.tick();
            assertEquals(tick >= 6, at(within32) == class_2246.field_10124);
            for (int x = 1; x <= 15; x++) {
                assertEquals(tick >= 6 + x, at(new class_2338(x, 0, 0)) == class_2246.field_10124, "bomb at " + x + " on tick " + tick);
            }
        }
    }
}
