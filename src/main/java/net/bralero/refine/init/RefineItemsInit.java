/*
 * Builds the bleach bomb item, which stacks to 16, and the bleach launcher, which does not stack
 * and has 256 durability. init() registers both under refine ids. The launcher spends that
 * durability by firing and by backfiring.
 */
package net.bralero.refine.init;

import net.bralero.refine.items.BleachBombItem;
import net.bralero.refine.items.BleachLauncherItem;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class RefineItemsInit {

    public static final class_1792 BLEACH_BOMB = new BleachBombItem(new FabricItemSettings().maxCount(16));
    public static final class_1792 BLEACH_LAUNCHER = new BleachLauncherItem(new FabricItemSettings().maxCount(1).maxDamage(256));

    public static void init(){
        class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("refine", "bleach_bomb"), BLEACH_BOMB);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("refine", "bleach_launcher"), BLEACH_LAUNCHER);
    }
}
