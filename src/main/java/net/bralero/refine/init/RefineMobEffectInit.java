/*
 * Registers the fading effect when the class loads. An empty init() just forces that load before
 * other code reads FADING_EFFECT.
 */
package net.bralero.refine.init;

import net.bralero.refine.Refine;
import net.bralero.refine.mobEffects.FadingEffect;
import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class RefineMobEffectInit {
    public static final class_1291 FADING_EFFECT = class_2378.method_10230(class_7923.field_41174, Refine.id("fading"), new FadingEffect());
    public static void init(){
    }
}
