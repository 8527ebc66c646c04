/*
 * Builds the placed bleach bomb block, copying settings from class_2246.field_10375 with the sound
 * group replaced. init() registers that block and a matching block item under the same id.
 */
package net.bralero.refine.init;

import net.bralero.refine.Refine;
import net.bralero.refine.block.PlacedBleachbombBlock;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class RefineBlockInit {
    public static final class_2248 BLEACH_BOMB = new PlacedBleachbombBlock(class_4970.class_2251.method_9630(class_2246.field_10375).method_9626(class_2498.field_11544));
    /**
     * Puts a plain block item for the given block into the item registry, under the same id string
     * as the block.
     */
    private static void registerBlockItems(String string, class_2248 block){
        class_2378.method_10230(class_7923.field_41178, Refine.id(string), new class_1747(block, new class_1792.class_1793().method_24359()));
    }
    public static void init(){
        class_2378.method_10230(class_7923.field_41175, Refine.id("bleach_bomb_block"), BLEACH_BOMB);
        registerBlockItems("bleach_bomb_block", BLEACH_BOMB);
    }
}
