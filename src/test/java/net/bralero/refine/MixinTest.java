/*
 * Checks two changes the mod makes to other code, on the stub game: whether a mob still collides
 * with funeral ink once it has the fading effect, and which colour the item-colour table gives the
 * bleach launcher during use. The shared host boots once before both tests.
 */
package net.bralero.refine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import doctor4t.defile.Defile;
import doctor4t.defile.index.DefileBlocks;

import java.awt.Color;
import java.util.List;

import net.bralero.refine.entities.BleachEntity;
import net.bralero.refine.init.RefineEntityTypeInit;
import net.bralero.refine.init.RefineItemsInit;
import net.bralero.refine.init.RefineMobEffectInit;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_325;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixins;

class MixinTest {
    @BeforeAll
    static void boot() throws Exception {
        Host.boot();
    }

    @Test
    void fadingAboveLevelThreeLetsOnlyLivingEntitiesThroughFuneralInk() {
        // The mob spawned at 0.5, 0, 0.5 stands in the world's one ink block, at the origin.
        class_3218 world = new class_3218();
        world.method_8501(new class_2338(0, 0, 0), DefileBlocks.FUNERAL_INK.method_9564());
        class_1309 mob = Host.mob(world, 0.5, 0, 0.5);
        assertTrue(Defile.isCollidingWithFuneralInk(mob));
        // With the effect's last argument at 3 the mob still collides, and at 4 below it does not,
        // so the cut lies between 3 and 4.
        mob.method_6092(new class_1293(RefineMobEffectInit.FADING_EFFECT, 100, 3));
        assertTrue(Defile.isCollidingWithFuneralInk(mob));
        mob.method_6092(new class_1293(RefineMobEffectInit.FADING_EFFECT, 100, 4));
        assertFalse(Defile.isCollidingWithFuneralInk(mob));
        // A bleach entity in the same block, with no effect, still collides.
        assertTrue(Defile.isCollidingWithFuneralInk(Host.spawn(world, new BleachEntity(RefineEntityTypeInit.BLEACH, world), 0.5, 0, 0.5)));
        // FuneralInkMixin declares nothing; Mixin records it on its own class info once applied to its target.
        assertEquals(List.of(List.of(DefileBlocks.FUNERAL_INK.getClass().getName().replace('.', '/'))),
                Mixins.getMixinsForClass("net.bralero.refine.mixin.FuneralInkMixin").stream().map(m -> m.getTargetClasses()).toList());
    }

    @Test
    void theLauncherInUseIsTintedByItsUseTime() {
        class_310 client = class_310.method_1551();
        client.join(new class_3218());
        class_1799 launcher = new class_1799(RefineItemsInit.BLEACH_LAUNCHER, 1);
        class_1799 other = new class_1799(RefineItemsInit.BLEACH_LAUNCHER, 1);
        client.field_1724.method_6122(class_1268.field_5808, launcher);
        class_325 colors = new class_325();
        // Before use starts the launcher gets -1, the same value the unused launcher and the bomb
        // get below.
        assertEquals(-1, colors.method_1704(launcher, 0));
        launcher.method_7913(client.field_1687, client.field_1724, class_1268.field_5808);
        Host.tick(client.field_1687, 10);
        // Ten ticks into use: green 105 + 3 * 10 = 135 and blue 55 + 4 * 10 = 95, with red fixed
        // at 255.
        assertEquals(new Color(255, 105 + 3 * 10, 55 + 4 * 10).getRGB(), colors.method_1704(launcher, 0));
        Host.tick(client.field_1687, 5);
        // Five more ticks add on to the same use, giving 15: green 150, blue 115.
        assertEquals(new Color(255, 105 + 3 * 15, 55 + 4 * 15).getRGB(), colors.method_1704(launcher, 0));
        // An identical launcher that is not in use stays -1, so the tint follows the stack being
        // used, not its item.
        assertEquals(-1, colors.method_1704(other, 0));
        assertEquals(-1, colors.method_1704(new class_1799(RefineItemsInit.BLEACH_BOMB, 1), 0));
    }
}
