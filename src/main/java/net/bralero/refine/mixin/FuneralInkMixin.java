/*
 * Mixes into FuneralInkBlock as a subclass of class_2248, forwarding its construction settings
 * unchanged and adding no behavior of its own.
 */
package net.bralero.refine.mixin;

import doctor4t.defile.block.FuneralInkBlock;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(FuneralInkBlock.class)
public abstract class FuneralInkMixin extends class_2248 {

    public FuneralInkMixin(class_4970.class_2251 settings) {
        super(settings);
    }

}
