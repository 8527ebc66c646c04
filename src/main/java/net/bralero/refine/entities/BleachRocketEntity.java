/*
 * A projectile that seeds bleach entities while it flies, keeps a 64-slot ring buffer of recent
 * centre points for its trail, and bursts through flashing() once field_6012 passes 16 or when it
 * hits a block or entity. The burst works within about 8 blocks: it clears funeral ink, sets off
 * placed bleach bombs, ends ink diving for players, and applies or stacks fading on nearby living
 * entities other than method_24921's result while pushing them away. It then removes the rocket.
 * method_5773 fills the buffer that getTrailPosition reads, so callers should check hasTrail()
 * first.
 */
package net.bralero.refine.entities;

import doctor4t.defile.cca.DefileComponents;
import doctor4t.defile.cca.PlayerInklingComponent;
import doctor4t.defile.index.DefileBlocks;

import net.bralero.refine.block.PlacedBleachbombBlock;
import net.bralero.refine.init.RefineBlockInit;
import net.bralero.refine.init.RefineEntityTypeInit;
import net.bralero.refine.init.RefineMobEffectInit;
import net.bralero.refine.init.RefineParticleInit;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1682;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class BleachRocketEntity extends class_1682 {
    // ring buffer of recent positions used to render the trail
    private class_243[] trailPositions = new class_243[64];
    /**
     * A value of -1 means no sample has been recorded yet. The first tick fills every slot with
     * the current point, so interpolation never meets a null slot. After that the pointer runs 0
     * to 63 and wraps.
     */
    private int trailPointer = -1;
    private class_243 lastPos = new class_243(0,0,0);
    public BleachRocketEntity(class_1299<? extends class_1682> entityType, class_1937 world) {
            super(entityType, world);
        }
    /**
     * pointer counts back from the newest sample, so 0 blends the newest point with the one before
     * it. The & 63 wrap depends on the buffer holding exactly 64 slots. For example, with
     * trailPointer 2 and pointer 5, i = -3 & 63 = 61 and j = 60. Only call this once hasTrail() is
     * true, because before the first tick the slots are null.
     */
    public class_243 getTrailPosition(int pointer, float partialTick) {
        // Once removed, a partialTick of 1 pins the result to the newer point of the pair.
        if (this.method_31481()) {
            partialTick = 1.0F;
        }

        int i = this.trailPointer - pointer & 63;
        int j = this.trailPointer - pointer - 1 & 63;
        class_243 older = this.trailPositions[j];
        class_243 step = this.trailPositions[i].method_1020(older);
        // Linear interpolation: older + (newer - older) * partialTick.
        return older.method_1019(step.method_1021(partialTick));
    }

    public boolean hasTrail() {
        return this.trailPointer != -1;
    }
    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
        // A block hit bursts the rocket straight away instead of waiting out its age.
        flashing();
    }

    @Override
    protected void method_5693() {

    }

    @Override
    public void method_5773() {
            // On the server only, while speed exceeds 0.2 and vertical velocity is above -2, one
            // bleach entity is spawned at the rocket's current position each tick.
            if (this.method_18798().method_1033() > 0.2 && this.method_18798().field_1351 > -2 && !this.method_37908().method_8608()) {
                BleachEntity bleachEntity = new BleachEntity(RefineEntityTypeInit.BLEACH, this.method_37908());
                bleachEntity.method_23327(this.method_23317(), this.method_23318(), this.method_23321());
                this.method_37908().method_8649(bleachEntity);
            }
        // Only flashing() depends on this check. The lastPos assignment on the next indented line
        // runs every tick.
        if(field_6012 > 16)
            flashing();
            lastPos = this.method_19538();
        // The trail point sits half the entity's height above its base position, which is 0.25 for
        // the 0.5-high box.
        var trailAt = this.method_19538().method_1031(0,0.5 * this.method_17682(),0);
        if (this.trailPointer == -1) {
            for(int i = 0; i < this.trailPositions.length; ++i) {
                this.trailPositions[i] = trailAt;
            }
        }
        // The pointer is advanced before the write, so trailPointer always indexes the newest
        // sample.
        if (++this.trailPointer == this.trailPositions.length) {
            this.trailPointer = 0;
        }
        this.trailPositions[this.trailPointer] = trailAt;

        // The trail sample for this tick is taken before super.method_5773 runs.
        super.method_5773();
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        flashing();
    }
    // clears nearby ink, sets off placed bleach bombs and pushes nearby entities away
    private void flashing(){
        if(this.method_37908() instanceof class_3218 serverWorld)
            serverWorld.method_14199(class_2398.field_17909, this.method_23317(), this.method_23318(), this.method_23321(), 8, 0.3d,0.3d,0.3d, 0.05d);
        // Scans a 15×15×15 cube around the rocket's block position. It acts only on blocks whose
        // centre is closer than 8, so cube corners, about 12.1 away (sqrt(3·49)), are skipped.
        for(int x = -7; x <= 7; x ++)
            for(int y = -7; y <= 7; y ++)
                for(int z = -7; z <= 7; z ++){
                    var pos = new class_2338(x, y, z).method_10081(this.method_24515());
                    var centpos = pos.method_46558();
                    var state = this.method_37908().method_8320(pos);
                    if(state.method_26204() == DefileBlocks.FUNERAL_INK && centpos.method_1022(this.method_19538()) < 8) {
                        // Ink is replaced with air on both sides. Smog particles for this position
                        // are then sent to every server player with the force flag set.
                        this.method_37908().method_8501(pos, class_2246.field_10124.method_9564());
                        if(this.method_37908() instanceof class_3218 serverWorld)
                        for (class_3222 player : serverWorld.method_18456()) {
                            serverWorld.method_14166(player, RefineParticleInit.SMOG_PARTICLE, true,centpos.field_1352,centpos.field_1351,centpos.field_1350, 4, 0.3d,0.3d,0.3d, 0.05d);
                        }
                    }
                    // This runs only on the server. The bomb block's getDestroyed is called before
                    // its position is cleared with flag 2.
                    if(state.method_26204() == RefineBlockInit.BLEACH_BOMB && centpos.method_1022(this.method_19538()) < 8 && this.method_37908() instanceof class_3218 serverWorld) {
                        ((PlacedBleachbombBlock) state.method_26204()).getDestroyed(serverWorld, pos);
                        serverWorld.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                    }
                }
        // Candidates come from the rocket's box grown by 7 in every direction. The distance checks
        // below narrow them further.
        for(class_1309 target : this.method_37908().method_8390(class_1309.class, this.method_5829().method_1014(7.0), class_1297::method_5709)){
            // Players closer than 10 are forced out of diving, with no owner exclusion.
            if(target instanceof class_1657 player && player.method_5739(this) < 10 && player.getComponent(DefileComponents.INKLING).isDiving()){
                player.getComponent(DefileComponents.INKLING).setDiving(false);
            }
            // Entities closer than 6, except method_24921's result, get fading. An existing effect
            // gains 40 ticks and 2 levels and keeps its other flags, so 70 ticks at level 2
            // becomes 110 at level 4. Otherwise a fresh effect of 70 ticks at level 2 is applied.
            if(target != this.method_24921() && target.method_5739(this) < 6) {
                if(target.method_6059(RefineMobEffectInit.FADING_EFFECT)){
                    var inst = target.method_6112(RefineMobEffectInit.FADING_EFFECT);
                    target.method_6092(new class_1293(RefineMobEffectInit.FADING_EFFECT, inst.method_5584() + 40, inst.method_5578() + 2, inst.method_5591(), inst.method_5581(), inst.method_5592()));
                }else {
                    target.method_6092(new class_1293(RefineMobEffectInit.FADING_EFFECT, 70, 2));
                }
                // The push goes along the line from the rocket to the target's eyes with strength
                // (10 - distance)/6 + 0.5. At distance 4 that is 1.5; at distance 0 it is about
                // 2.17. The next line adds a flat 1 upward.
                target.method_45319(target.method_33571().method_1020(this.method_19538()).method_1029().method_1021((10 - target.method_5739(this)) / 6 + 0.5));
                target.method_5762(0, 1, 0);
            }
        }
        // Every burst ends by discarding the rocket.
        this.method_31472();
    }
}
