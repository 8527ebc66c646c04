/*
 * A charge-and-release launcher. method_7836 begins use. While the item is held, method_7852
 * sprays bleach and backfires if the full 50 ticks pass. On release, method_7840 fires a
 * BleachRocketEntity with recoil, but only after more than 15 ticks of charge.
 */
package net.bralero.refine.items;

import net.bralero.refine.entities.BleachEntity;
import net.bralero.refine.entities.BleachRocketEntity;
import net.bralero.refine.init.RefineEntityTypeInit;
import net.bralero.refine.init.RefineParticleInit;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_5150;

public class BleachLauncherItem extends class_1792 implements class_5150 {

    public BleachLauncherItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Use lasts 50 ticks, and remainingUseTicks counts down from here. method_7840 takes the
     * charge as 50 minus the remaining ticks.
     */
    public int method_7881(final class_1799 stack) {
        return 50;
    }

    public class_1839 method_7853(final class_1799 stack) {
        return class_1839.field_8953;
    }

    /**
     * Sprays happen where remaining % 10 == 9 and remaining > 10, that is at 49, 39, 29 and 19. At
     * 9 the second check fails, so a full hold gives four sprays.
     */
    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        // every 10 ticks while charging: spray particles and bleach
        if(remainingUseTicks % 10 == 9 && remainingUseTicks > 10){
            // Particles start just below eye level and travel along half the look vector, with
            // ±1/6 position jitter and ±1/4 velocity jitter.
            class_243 vec3 = user.method_33571().method_1031(0,-0.1,0);
            class_243 eyeVec3 = user.method_5720().method_1021(0.5f);
            for(int i = 0; i < 6; i ++){
                world.method_8406(RefineParticleInit.CSMOG_PARTICLE, vec3.field_1352 + (Math.random() - 0.5) / 3, vec3.field_1351 + (Math.random() - 0.5) / 3, vec3.field_1350 + (Math.random() - 0.5) / 3, eyeVec3.field_1352 + (Math.random() - 0.5) / 2, eyeVec3.field_1351 + (Math.random() - 0.5) / 2, eyeVec3.field_1350 + (Math.random() - 0.5) / 2);}
            // Each spray makes two bleach entities with speed from 1 to under 2 and divergence 20.
            // Their field_6012 is set to 4 after spawning.
            for(int i = 0; i < 2; i ++) {
                BleachEntity bleachEntity = new BleachEntity(RefineEntityTypeInit.BLEACH, world);
                bleachEntity.method_7432(user);
                bleachEntity.method_23327(user.method_23317(), user.method_23320() - 0.1f, user.method_23321());
                bleachEntity.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, 1.0f + (float) Math.random(), 20.0f);
                world.method_8649(bleachEntity);
                bleachEntity.field_6012 = 4;
            }
        }
        // held for the full duration: the launcher backfires
        if(remainingUseTicks <= 1){
            // The backfire costs 15 durability, adds 2.4 of upward velocity, raises method_20802's
            // value by 80, and on the server sets off a power-2 explosion at the user with the
            // user as source.
            stack.method_7956(15,user,p -> p.method_20236(user.method_6058()));
            user.method_5762(0,2.4,0);
            user.method_20803(user.method_20802() + 80);
            if (!world.field_9236) {
                world.method_8437(user, user.method_23317(), user.method_23320() - 0.1f, user.method_23321(), 2.0F, class_1937.class_7867.field_40890);
            }
        }
        super.method_7852(world, user, stack, remainingUseTicks);
    }

    @Override
    public void method_7840(final class_1799 stack, final class_1937 world, final class_1309 user, final int remainingUseTicks) {
        // Fires only with more than 15 ticks charged and more than 2 remaining. Releasing at 30
        // remaining (20 charged) fires; releasing at 40 remaining (10 charged) does nothing.
        if ((this.method_7881(stack) - remainingUseTicks) > 15 && remainingUseTicks > 2) {
            // These are two separate 1-point damage calls, each with its own break callback.
            stack.method_7956(1,user,p -> p.method_20236(user.method_6058()));
            stack.method_7956(1, user, e -> e.method_20235(class_1304.field_6173));
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14970, class_3419.field_15254, 3.0F, 0.3f * world.method_8409().method_43057());
            // Recoil adds the reversed look vector to the user's velocity.
            user.method_45319(user.method_5720().method_1021(-1));
            class_243 vec3 = user.method_33571().method_1031(0,-0.3,0);
            class_243 eyeVec3 = user.method_5720().method_1021(0.8f);
            for(int i = 0; i < 6; i ++){
                world.method_8406(class_2398.field_11251, vec3.field_1352 + (Math.random() - 0.5) / 3, vec3.field_1351 + (Math.random() - 0.5) / 3, vec3.field_1350 + (Math.random() - 0.5) / 3, eyeVec3.field_1352 + (Math.random() - 0.5) / 2, eyeVec3.field_1351 + (Math.random() - 0.5) / 2, eyeVec3.field_1350 + (Math.random() - 0.5) / 2);}

            // Only the server spawns the rocket, just below eye height with speed 5 and divergence
            // 1. The sound, particles and recoil above run on both sides.
            if(!world.field_9236) {
                BleachRocketEntity bleachRocketEntity = new BleachRocketEntity(RefineEntityTypeInit.BLEACH_ROCKET, world);
                bleachRocketEntity.method_7432(user);
                bleachRocketEntity.method_23327(user.method_23317(), user.method_23320() - 0.1f, user.method_23321());
                bleachRocketEntity.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, 5.0f, 1.0f);
                world.method_8649(bleachRocketEntity);
            }
            // Only players get their use statistic for this item incremented.
            if (user instanceof class_1657 playerEntity) {
                playerEntity.method_7259(class_3468.field_15372.method_14956(this));
            }
        }
    }

    /**
     * Starts using the item and returns the held stack unchanged. The firing happens later, in
     * method_7840, when the item is released.
     */
    public class_1271<class_1799> method_7836(final class_1937 world, final class_1657 user, final class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        user.method_6019(hand);
        return class_1271.method_22428(itemStack);
    }

}
