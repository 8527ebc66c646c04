/*
 * Hooks the return value of Defile's funeral ink collision check so that living entities with
 * strong enough fading are reported as not colliding; every other entity keeps the original
 * answer.
 */
package net.bralero.refine.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import doctor4t.defile.Defile;

import net.bralero.refine.init.RefineMobEffectInit;
import net.minecraft.class_1297;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Defile.class)
public class DefileMixin {

    @ModifyReturnValue(method = "isCollidingWithFuneralInk(Lnet/minecraft/entity/Entity;)Z", at = @At("RETURN"))
    private static boolean shouldNotCollidingWithInk(boolean original, class_1297 entity) {
        if (entity instanceof class_1309 living){

            // strong enough fading lets the entity pass through funeral ink
            if (living.method_6059(RefineMobEffectInit.FADING_EFFECT)&&living.method_6112(RefineMobEffectInit.FADING_EFFECT).method_5578()>3){
                // An amplifier above 3 means level V or higher: amplifier 3 still collides with
                // the ink, while amplifier 4 passes through.
                return false;
            }
        }
        return original;
    }
}
