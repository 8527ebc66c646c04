/*
 * Thrown bleach bomb whose fuse is a synced tracked integer that stays at -1 while unarmed.
 * Hitting a block arms it with 15 ticks on the server and bounces it away from the struck face.
 * The server then counts down each tick, while the client reads the synced value and draws a smog
 * trail. On the last two ticks it clears funeral ink and sets off placed bombs within 13 blocks,
 * and at zero it applies the fading effect nearby and removes itself.
 */
package net.bralero.refine.entities;

import doctor4t.defile.cca.DefileComponents;
import doctor4t.defile.index.DefileBlocks;

import net.bralero.refine.block.PlacedBleachbombBlock;
import net.bralero.refine.init.RefineBlockInit;
import net.bralero.refine.init.RefineEntityTypeInit;
import net.bralero.refine.init.RefineItemsInit;
import net.bralero.refine.init.RefineMobEffectInit;
import net.bralero.refine.init.RefineParticleInit;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3965;

public class BleachBombEntity extends class_3857 {
    public BleachBombEntity(class_1299<?> entityType, class_1937 world) {
        // The passed type is ignored; the entity is always created as BLEACH_BOMB.
        super(RefineEntityTypeInit.BLEACH_BOMB, world);
    }
    @Override
    public void method_5773() {
        if(this.getTimeleft()>-1 && this.method_37908().field_9236) {
            // Trail particles move opposite to the bomb at half its speed, turned by a random
            // angle around two axes.
            class_243 vec3d = this.method_18798().method_1021(-0.5).method_1037((float) (Math.random()-0.5)).method_31033((float) (Math.random()-0.5));
            this.method_37908().method_8406(RefineParticleInit.SMOG_PARTICLE, this.method_23317()+Math.random()/4-0.125, this.method_23318()+Math.random()/4-0.125, this.method_23321()+Math.random()/4-0.125, vec3d.field_1352, vec3d.field_1351, vec3d.field_1350);

        }
        // Only the server counts down; the client gets each new value through the data tracker.
        if(this.getTimeleft()>-1 && !this.method_37908().field_9236){
            this.setTimeleft(this.getTimeleft() -1);

        }
        // True for the values 1 and 0, so the sweep runs on two consecutive ticks. Armed at 15,
        // the first tick lowers it to 14, the fourteenth tick reaches 1 and the fifteenth reaches
        // 0.
        if(this.getTimeleft() <= 1 && this.getTimeleft() >-1){
            // A 27-block cube, trimmed to a 13-block sphere by the distance checks below.
            for (int x = -13; x <= 13; x++) {
                for (int y = -13; y <= 13; y++) {
                    for (int z = -13; z <= 13; z++) {
                        class_2338 pos = new class_2338(x,y,z).method_10081(this.method_24515());
                        class_243 centpos = pos.method_46558();
                        class_2680 state = this.method_37908().method_8320(pos);
                        if (state.method_26204() == DefileBlocks.FUNERAL_INK && centpos.method_1022(this.method_19538()) < 13 ) {
                            // Ink removal is not limited to the server, so the client also clears
                            // it locally.
                            this.method_37908().method_8501(pos, class_2246.field_10124.method_9564());
                            if(this.method_37908() instanceof class_3218 serverWorld)
                                serverWorld.method_14199(RefineParticleInit.SMOG_PARTICLE,centpos.field_1352, centpos.field_1351, centpos.field_1350, 4, 0.3, 0.3, 0.3, 0.05);


                        }if (state.method_26204() == RefineBlockInit.BLEACH_BOMB &&centpos.method_1022(this.method_19538()) < 13 && this.method_37908() instanceof class_3218 serverWorld){
                            ((PlacedBleachbombBlock)state.method_26204()).getDestroyed(serverWorld,pos);
                            // Placed bombs are detonated at once rather than scheduled, then
                            // cleared with flag 2.
                            serverWorld.method_8652(pos, class_2246.field_10124.method_9564(),2);

                        }
                    }
                }
            }
            // Only at zero does the bomb play its sound, apply the effect, spawn particles and
            // remove itself.
            if(this.getTimeleft() ==0) {
                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_15188, class_3419.field_15254, 3.0F, 0.3F * this.method_37908().method_8409().method_43057());
                // Candidates come from the bounding box grown by 9, and then their distance to the
                // bomb must be under 10.
                for (class_1309 livingEntity : this.method_37908().method_8390(class_1309.class, this.method_5829().method_1014(9), class_1297::method_5709)) {
                    if (livingEntity instanceof class_1657 player && livingEntity.method_5739(this) < 10 && player.getComponent(DefileComponents.INKLING).isDiving())
                        player.getComponent(DefileComponents.INKLING).setDiving(false);
                    if (livingEntity.method_5739(this) < 10) {
                        // An existing effect gains 5 ticks and 1 amplifier level, and continue
                        // skips the fresh effect. New targets get 60 ticks at amplifier 3.
                        if (livingEntity.method_6059(RefineMobEffectInit.FADING_EFFECT)) {
                            class_1293 inst = livingEntity.method_6112(RefineMobEffectInit.FADING_EFFECT);
                            livingEntity.method_6092(new class_1293(RefineMobEffectInit.FADING_EFFECT, inst.method_5584() + 5, inst.method_5578() + 1,inst.method_5591(),inst.method_5581(),inst.method_5592()));
                            continue;
                        }
                        livingEntity.method_6092(new class_1293(RefineMobEffectInit.FADING_EFFECT, 60, 3));

                    }
                }
                if(this.method_37908() instanceof class_3218 serverWorld)
                    serverWorld.method_14199(class_2398.field_17909,this.method_23317(), this.method_23318(), this.method_23321(), 2, 0.3, 0.3, 0.3, 0.05);
                this.method_31472();


            }
        }


        super.method_5773();
    }
    /**
     * Writes through the data tracker so clients receive the value; -1 means unarmed.
     */
    public void setTimeleft(int timeleft){
        this.method_5841().method_12778(TIMELEFT,timeleft);
    }
    public int getTimeleft(){
        return this.method_5841().method_12789(TIMELEFT);
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // Only an unarmed bomb is armed, so later bounces don't reset the fuse.
        if(this.getTimeleft()==-1 && !this.method_37908().method_8608()){
            this.setTimeleft(15);
        }
        // Velocity is replaced by the struck face's unit normal times 0.7; landing on a top face
        // sends it straight up at 0.7 blocks per tick.
        this.method_18799(new class_243(blockHitResult.method_17780().method_23955().mul(0.7F)));
        super.method_24920(blockHitResult);
    }

    @Override
    protected float method_7490() {
        // Gravity is 1.5 times the parent's.
        return super.method_7490()*1.5f;
    }

    @Override
    protected class_1792 method_16942() {
        // Default item for this projectile when no stack has been set.
        return RefineItemsInit.BLEACH_BOMB;
    }



    @Override
    protected void method_5693() {
        super.method_5693();
        // Registers the fuse at -1 after the parent's tracked entries.
        this.method_5841().method_12784(TIMELEFT, -1);
    }

    /**
     * Tracked integer key that holds the fuse.
     */
    private static final class_2940<Integer> TIMELEFT =
            class_2945.method_12791(BleachBombEntity.class, class_2943.field_13327);
}
