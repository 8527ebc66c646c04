/*
 * Bleach projectile that trails smog and acts on the first block it hits. On impact it shows a
 * splash to every player in the world and stacks any existing fading effect on nearby living
 * entities. It also clears funeral ink and sets off placed bombs within about two blocks, then
 * removes itself.
 */
package net.bralero.refine.entities;

import doctor4t.defile.index.DefileBlocks;

import net.bralero.refine.block.PlacedBleachbombBlock;
import net.bralero.refine.init.RefineBlockInit;
import net.bralero.refine.init.RefineMobEffectInit;
import net.bralero.refine.init.RefineParticleInit;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1682;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

public class BleachEntity extends class_1682  {

    public BleachEntity(class_1299<? extends class_1682> entityType, class_1937 world) {
        super( entityType, world);
    }
    @Override
    public void method_5773() {
        // The trail starts once the age passes 4 ticks, with particles offset by up to 0.125
        // blocks on each axis and given no motion.
        if(this.field_6012 >4)
            this.method_37908().method_8406(RefineParticleInit.BSMOG_PARTICLE, this.method_23317()+Math.random()/4-0.125, this.method_23318()+Math.random()/4-0.125, this.method_23321()+Math.random()/4-0.125, 0.0, 0.0, 0.0);
        super.method_5773();
    }
    protected void method_5693() {}
    @Override
    protected float method_7490() {
        // Gravity is three times the parent's.
        return super.method_7490()*3f;
    }
    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // The splash particle goes to every player in the world with the force flag set, 0.3 above
        // the center of the struck block.
        if(this.method_37908() instanceof class_3218 serverWorld){
            class_243 pos = blockHitResult.method_17777().method_46558();
            for (class_3222 serverPlayerEntity : serverWorld.method_18456()){
                serverWorld.method_14166(serverPlayerEntity,RefineParticleInit.SPLISH_PARTICLE, true,pos.field_1352, pos.field_1351+0.3, pos.field_1350, 1, 0, 0, 0, 0);

            }
        }
        // Only entities that already have fading are affected, gaining 5 ticks and 1 amplifier
        // level; others in range are untouched.
        for (class_1309 livingEntity : this.method_37908().method_8390(class_1309.class, this.method_5829().method_1014(2), class_1297::method_5709)) {
            if (livingEntity.method_5739(this) < 2.1 && livingEntity.method_6059(RefineMobEffectInit.FADING_EFFECT)) {
                    class_1293 inst = livingEntity.method_6112(RefineMobEffectInit.FADING_EFFECT);
                    livingEntity.method_6092(new class_1293(RefineMobEffectInit.FADING_EFFECT, inst.method_5584() + 5, inst.method_5578() + 1,inst.method_5591(),inst.method_5581(),inst.method_5592()));

            }
        }
        // A 5x5x5 cube around the projectile's block, filtered to 2.4 blocks from its position.
        for (int x = -2; x <= 2; x++) {
            for (int y = -2; y <= 2; y++) {
                for (int z = -2; z <= 2; z++) {
                    class_2338 pos = new class_2338(x,y,z).method_10081(this.method_24515());
                    class_243 centpos = pos.method_46558();
                    class_2680 state = this.method_37908().method_8320(pos);
                    if (state.method_26204() == DefileBlocks.FUNERAL_INK && centpos.method_1022(this.method_19538()) < 2.4 ) {
                        // Ink is cleared on both sides, but only the server sends the smog
                        // particles, to every player.
                        this.method_37908().method_8501(pos, class_2246.field_10124.method_9564());
                        if(this.method_37908() instanceof class_3218 serverWorld){
                            for (class_3222 serverPlayerEntity : serverWorld.method_18456()){
                                serverWorld.method_14166(serverPlayerEntity,RefineParticleInit.SMOG_PARTICLE, true,centpos.field_1352, centpos.field_1351, centpos.field_1350, 4, 0.3, 0.3, 0.3, 0.05);

                            }
                        }

                    }if (state.method_26204() == RefineBlockInit.BLEACH_BOMB &&centpos.method_1022(this.method_19538()) < 2.4 && this.method_37908() instanceof class_3218 serverWorld){
                        ((PlacedBleachbombBlock)state.method_26204()).getDestroyed(serverWorld,pos);
                        // Placed bombs are detonated at once and cleared with flag 2, which starts
                        // their own chain.
                        serverWorld.method_8652(pos, class_2246.field_10124.method_9564(),2);

                    }
                }
            }
        }
        super.method_24920(blockHitResult);

        // Removed after any block hit, so each projectile acts only once.
        this.method_31472();
    }

}
