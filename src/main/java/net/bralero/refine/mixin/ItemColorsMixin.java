/*
 * Client-side tint hook that shades the bleach launcher stack the local player is using by its
 * remaining use time, leaving every other stack's color unchanged.
 */
package net.bralero.refine.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.awt.Color;

import net.bralero.refine.items.BleachLauncherItem;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_325;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(class_325.class)
public class ItemColorsMixin {
    @ModifyReturnValue(method = "getColor(Lnet/minecraft/item/ItemStack;I)I", at = @At("RETURN"))
    private int cannonColor(int original, class_1799 item) {
        // The == check matches only the exact stack instance being used, so other launcher stacks
        // elsewhere in the inventory keep their color.
        if (item.method_7909() instanceof BleachLauncherItem && class_310.method_1551().field_1724.method_6115() && item==class_310.method_1551().field_1724.method_6030()) {
            // With 20 ticks of use left this gives green 165 and blue 135; as the count falls,
            // green and blue drop and the tint grows redder.
            original = new Color(255,  105+class_310.method_1551().field_1724.method_6014()*3, 55+class_310.method_1551().field_1724.method_6014()*4, 255).getRGB();
        }
        return original;
    }
}
