/*
 * Checks fading on the server: it reaches a client copy, wears health, slows motion, ends on both
 * sides and stops strong carriers diving. Also checks how BleachEntity drops fall, splash and set
 * off bombs. dropOnto lays a stone floor under a fresh drop.
 */
package net.bralero.refine;

import static net.bralero.refine.BombTest.fading;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import doctor4t.defile.cca.DefileComponents;
import doctor4t.defile.index.DefileBlocks;

import java.util.List;

import net.bralero.refine.entities.BleachEntity;
import net.bralero.refine.init.RefineBlockInit;
import net.bralero.refine.init.RefineEntityTypeInit;
import net.bralero.refine.init.RefineMobEffectInit;
import net.bralero.refine.particles.SplishParticle;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FadingTest {
    private final class_3218 world = new class_3218();
    private final class_3222 player = class_310.method_1551().join(world);

    @BeforeAll
    static void boot() throws Exception {
        Host.boot();
    }

    /**
     * The drop starts half a block above the stone's top, centred on it.
     */
    private BleachEntity dropOnto(int floorX, int floorZ) {
        world.method_8501(new class_2338(floorX, 0, floorZ), class_2246.field_10375.method_9564());
        return Host.spawn(world, new BleachEntity(RefineEntityTypeInit.BLEACH, world), floorX + 0.5, 1.5, floorZ + 0.5);
    }

    /**
     * The copy shares the mob's id, so it gets 30 ticks at amplifier 3 too. Each wear takes 0.25 ×
     * (3 + 1) = 1 health, on the first tick and 15 ticks later (20, 19, 18). The x velocity of 1
     * falls to 0.98^4 ≈ 0.922 in one tick, and after 30 ticks the effect ends on both sides.
     */
    @Test
    void fadingIsSentToTheClientWearsTheEntityEvery15TicksAndItsEndIsSentToo() {
        class_1309 mob = Host.mob(world, 3, 0, 0);
        mob.method_18800(1, 0, 0);
        class_1309 copy = Host.MOB.method_5883(class_310.method_1551().field_1687);
        copy.method_5838(mob.method_5628());
        Host.spawn(copy.method_37908(), copy, 3, 0, 0);
        fading(mob, 30, 3);
        assertEquals(List.of(30, 3), List.of(Host.fading(copy).method_5584(), Host.fading(copy).method_5578()));
        world.tick();
        assertEquals(20 - 0.25f * (3 + 1), mob.method_6032());
        assertEquals(Math.pow(0.98F, 3 + 1), mob.method_18798().field_1352, 1e-9);
        Host.tick(world, 15);
        assertEquals(20 - 2 * 0.25f * (3 + 1), mob.method_6032());
        Host.tick(world, 14);
        assertNull(Host.fading(mob));
        assertNull(Host.fading(copy));

        // Fading on the server player does not show on the client's player, but removing it there
        // clears fading given to the client's player directly.
        class_1657 local = class_310.method_1551().field_1724;
        fading(player, 40, 1);
        assertNull(Host.fading(local));
        fading(local, 40, 1);
        player.method_6016(RefineMobEffectInit.FADING_EFFECT);
        assertNull(Host.fading(local));
    }

    @Test
    void fadingFromLevel2MakesADiverSurface() {
        class_3222 weak = Host.spawn(world, new class_3222(world), 0, 0, 0), strong = Host.spawn(world, new class_3222(world), 0, 0, 0);
        for (class_3222 diver : List.of(weak, strong)) {
            diver.getComponent(DefileComponents.INKLING).setDiving(true);
        }
        fading(weak, 15, 1);
        fading(strong, 15, 2);
        world.tick();
        assertEquals(List.of(true, false), List.of(weak.getComponent(DefileComponents.INKLING).isDiving(), strong.getComponent(DefileComponents.INKLING).isDiving()));
    }

    /**
     * The player is moved far away. After a tick the drop falls at -0.09. On landing, the fading
     * mob 1 away loses 1 tick, gains 5 and goes from amplifier 1 to 2, while the one at z 2.7
     * keeps 1. The plain mob gets no fading, and one splash particle appears.
     */
    @Test
    void aDropFallsAtTripleGravitySplashesAndStrengthensOnlyFadingUnder2Point1() {
        player.method_23327(50, 0, 50);
        class_1309 near = fading(Host.mob(world, 1.5, 1, 0.5), 30, 1), plain = Host.mob(world, -0.5, 1, 0.5), edge = fading(Host.mob(world, 0.5, 1, 2.7), 30, 1);
        class_2338 nearInk = new class_2338(2, 1, 0), farInk = new class_2338(2, 2, 1);
        world.method_8501(nearInk, DefileBlocks.FUNERAL_INK.method_9564());
        world.method_8501(farInk, DefileBlocks.FUNERAL_INK.method_9564());
        BleachEntity drop = dropOnto(0, 0);
        world.tick();
        assertEquals(-3 * 0.03, drop.method_18798().field_1351, 1e-6);
        int before = 0;
        while (!drop.method_31481()) {
            before = Host.fading(near).method_5584();
            world.tick();
        }
        assertEquals(List.of(before - 1 + 5, 1 + 1), List.of(Host.fading(near).method_5584(), Host.fading(near).method_5578()));
        assertEquals(1, Host.fading(edge).method_5578());
        assertNull(Host.fading(plain));
        assertSame(class_2246.field_10124, world.method_8320(nearInk).method_26204());
        assertSame(DefileBlocks.FUNERAL_INK, world.method_8320(farInk).method_26204());
        assertEquals(1, class_310.method_1551().field_1713.particles.stream().filter(SplishParticle.class::isInstance).count());
    }

    /**
     * From the floor's top centre (0.5, 1, 0.5), the bomb at (0, 1, 2) is about 2.06 away and
     * clears, while the one at (2, 2, 1), about 2.69 away, stays.
     */
    @Test
    void aDropSetsOffBombsUnder2Point4() {
        class_2338 near = new class_2338(0, 1, 2), far = new class_2338(2, 2, 1);
        world.method_8501(near, RefineBlockInit.BLEACH_BOMB.method_9564());
        world.method_8501(far, RefineBlockInit.BLEACH_BOMB.method_9564());
        BleachEntity drop = dropOnto(0, 0);
        while (!drop.method_31481()) {
            world.tick();
        }
        assertEquals(List.of(class_2246.field_10124, RefineBlockInit.BLEACH_BOMB), List.of(world.method_8320(near).method_26204(), world.method_8320(far).method_26204()));
    }
}
