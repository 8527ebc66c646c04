/*
 * A placed bleach bomb block that detonates when it is powered by redstone, when it is blown up,
 * or when its scheduled tick fires. Detonation in getDestroyed plays a sound, knocks nearby living
 * entities upward and stacks the fading effect on them, turns funeral ink into air, and scatters
 * smog on exposed solid surfaces. It also schedules ticks on other bomb blocks in range so they go
 * off in a staggered chain. The scheduled tick runs the same detonation and then replaces the
 * block with air, so each chained bomb continues the chain from its own position.
 */
package net.bralero.refine.block;

import doctor4t.defile.cca.DefileComponents;
import doctor4t.defile.index.DefileBlocks;

import net.bralero.refine.init.RefineBlockInit;
import net.bralero.refine.init.RefineMobEffectInit;
import net.bralero.refine.init.RefineParticleInit;
import net.bralero.refine.particles.type.ChainParticleEffect;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class PlacedBleachbombBlock extends class_2248 {
    public PlacedBleachbombBlock(class_4970.class_2251 settings) {
        super(settings);
    }
    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        if(world.method_49803(pos)){
            this.getDestroyed( world,  pos);
            world.method_8650(pos,false);
        }
    }
    /**
     * Shared detonation routine; callers remove the block themselves. Every distance below is
     * measured from the block center.
     */
    public void getDestroyed(class_1937 world, class_2338 pos){
        world.method_8396(null, pos, class_3417.field_15152, class_3419.field_15254, 3.0F, 0.3F * world.method_8409().method_43057());
        class_243 actualCentPos = pos.method_46558();

        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_14199(RefineParticleInit.TARGET_PARTICLE, actualCentPos.field_1352, actualCentPos.field_1351, actualCentPos.field_1350, 1, 0, 0, 0, 0);
        }
        int counter = 0;
        // Entities are gathered from a cube reaching 30 blocks out, then filtered by the 28-block
        // sphere below, so the cube's corners are excluded.
        for (class_1309 livingEntity : world.method_8390(class_1309.class, new class_238(pos).method_1014(30), class_1297::method_5709)) {
            // A player in range who is diving in the defile inkling component is taken out of the
            // dive.
            if(livingEntity instanceof class_1657 player && livingEntity.method_19538().method_1022(actualCentPos) <28&& player.getComponent(DefileComponents.INKLING).isDiving())
            player.getComponent(DefileComponents.INKLING).setDiving(false);
            if(livingEntity.method_19538().method_1022(actualCentPos) <28) {
                // Small upward push added to the entity's current velocity.
                livingEntity.method_18800(0, 0.2, 0);
                // An existing fading effect is stacked, keeping its ambient and visibility flags,
                // with duration and amplifier each raised by 3: 20 ticks at amplifier 3 becomes 23
                // ticks at amplifier 6. Without it, a fresh 20-tick effect at amplifier 3 is
                // applied.
                if(livingEntity.method_6059(RefineMobEffectInit.FADING_EFFECT)){
                    class_1293 inst =    livingEntity.method_6112(RefineMobEffectInit.FADING_EFFECT);
                    livingEntity.method_6092(new class_1293(RefineMobEffectInit.FADING_EFFECT, inst.method_5584() + 3, inst.method_5578() + 3,inst.method_5591(),inst.method_5581(),inst.method_5592()));
                } else {
                    livingEntity.method_6092(new class_1293(RefineMobEffectInit.FADING_EFFECT, 20, 3));
                }
                if(world instanceof class_3218 serverWorld)
                    serverWorld.method_14199(RefineParticleInit.SMOG_PARTICLE,livingEntity.method_23317(), livingEntity.method_23318(), livingEntity.method_23321(), 4, 0.3, 0.3, 0.3, 0.05);

            }
        }
        // Scans a 61-block cube around the bomb, 226,981 positions, on every detonation; each
        // check below applies its own radius.
        for (int x = -30; x <= 30; x++) {
            for (int y = -30; y <= 30; y++) {
                for (int z = -30; z <= 30; z++) {
                    class_2338 pos2 = pos.method_10069(x, y, z);
                    class_243 centpos = pos2.method_46558();
                    class_2680 state = world.method_8320(pos2);
                    // About one in ten solid blocks within 23 blocks whose block above is not
                    // solid gets a smog puff just above its top face, server side only.
                    if (state.method_26212(world, pos2) && actualCentPos.method_1022(centpos) < 23 &&!world.method_8320(pos2.method_10084()).method_26212(world, pos2.method_10084())&&world instanceof class_3218 serverWorld && Math.random()>0.9) {
                        serverWorld.method_14199(RefineParticleInit.BSMOG_PARTICLE,centpos.field_1352, centpos.field_1351 + 0.7, centpos.field_1350, 1, 0.3, 0.12, 0.3, 0.0);
                    }
                    // Funeral ink within 30 blocks is cleared to air on either side; only the
                    // server spawns the smog.
                    if (state.method_26204() == DefileBlocks.FUNERAL_INK && actualCentPos.method_1022(centpos) < 30 ) {
                       world.method_8501(pos2, class_2246.field_10124.method_9564());
                       if(world instanceof class_3218 serverWorld)
                            serverWorld.method_14199(RefineParticleInit.SMOG_PARTICLE,centpos.field_1352, centpos.field_1351, centpos.field_1350, 4, 0.3, 0.3, 0.3, 0.05);

                    }
                    // chain reaction: schedule up to 16 nearby bombs, each a tick later than the previous
                    if (state.method_26204() == RefineBlockInit.BLEACH_BOMB &&actualCentPos.method_1022(centpos) < 32 && pos != pos2 && counter < 16){
                        // The counter rises for every bomb found in range, even one already
                        // scheduled, so both the cap and the delays count found bombs; e.g. the
                        // third found bomb gets a delay of 8 ticks.
                        counter++;
                        // Skipping bombs that are already scheduled or ticking keeps a chain from
                        // rescheduling the bomb that triggered it.
                        if (world instanceof class_3218 serverWorld && !serverWorld.method_14196().method_8674(pos2,RefineBlockInit.BLEACH_BOMB)&&!serverWorld.method_14196().method_8677(pos2,RefineBlockInit.BLEACH_BOMB)) {
                            world.method_39279(pos2, RefineBlockInit.BLEACH_BOMB, 5 + counter);
                            // Each player tracking the source position gets a chain particle drawn
                            // from this bomb's center and carrying the target bomb's center.
                            for (class_3222 player : PlayerLookup.tracking(serverWorld, pos)) {
                                serverWorld.method_14166(player,new ChainParticleEffect( centpos.method_46409()),true,actualCentPos.method_10216(), actualCentPos.method_10214(), actualCentPos.method_10215(), 1, 0, 0, 0, 0);
                            }

                            serverWorld.method_14199(RefineParticleInit.BSMOG_PARTICLE,centpos.field_1352, centpos.field_1351, centpos.field_1350, 12, 0.5, 0.5, 0.5, 0.05);

                        }
                    }
                }
            }
        }
    }
    @Override
    public void method_9586(class_1937 world, class_2338 pos, class_1927 explosion) {
        getDestroyed(world,pos);
       super.method_9586(world, pos, explosion);
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        getDestroyed(world,pos);
        world.method_8652(pos, class_2246.field_10124.method_9564(),2);

        super.method_9588(state, world, pos, random);
    }
}
