/*
 * Entry point that registers the mod's items, blocks, entity types, particles and status effects,
 * then adds the launcher, the bomb item and the placed bomb block to a vanilla creative item
 * group; the id helper builds identifiers in the mod's namespace.
 */
package net.bralero.refine;

import net.bralero.refine.init.RefineBlockInit;
import net.bralero.refine.init.RefineEntityTypeInit;
import net.bralero.refine.init.RefineItemsInit;
import net.bralero.refine.init.RefineMobEffectInit;
import net.bralero.refine.init.RefineParticleInit;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_2960;
import net.minecraft.class_7706;

public class Refine implements ModInitializer {
    public static final String MOD_ID = "refine";

    @Override
    public void onInitialize() {
        RefineItemsInit.init();
        RefineBlockInit.init();
        RefineEntityTypeInit.init();
        RefineParticleInit.registerParticles();
        RefineMobEffectInit.init();
        // The listener reads RefineItemsInit and RefineBlockInit fields when the group is built,
        // so the init calls above must have run by then.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(itemGroup -> {
            itemGroup.method_45421(RefineItemsInit.BLEACH_LAUNCHER);
            itemGroup.method_45421(RefineItemsInit.BLEACH_BOMB);
            itemGroup.method_45421(RefineBlockInit.BLEACH_BOMB);
        });
    }
    /**
     * Builds an identifier with MOD_ID as namespace and value as path, e.g. id("smog") gives
     * refine:smog.
     */
    public static class_2960 id(String value){
        return class_2960.method_43902(Refine.MOD_ID,value);

    }

}
