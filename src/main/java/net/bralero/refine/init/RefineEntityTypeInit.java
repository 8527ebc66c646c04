/*
 * Registers three entity types in the refine namespace when the class loads, so calling init()
 * only triggers that loading. The bleach bomb gets a 0.2 box; bleach and the rocket get 0.5.
 * BleachLauncherItem and BleachRocketEntity create their entities from these fields.
 */
package net.bralero.refine.init;

import net.bralero.refine.entities.BleachBombEntity;
import net.bralero.refine.entities.BleachEntity;
import net.bralero.refine.entities.BleachRocketEntity;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class RefineEntityTypeInit {
    /**
     * Registration returns the object it registered, so each field holds the very instance stored
     * in the registry.
     */
    public static final class_1299<BleachBombEntity> BLEACH_BOMB = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_43902("refine", "bleachbomb"),
            class_1299.class_1300.method_5903(BleachBombEntity::new, class_1311.field_17715).method_17687(0.2f, 0.2f).method_5905("bleachbomb")
    );
    public static final class_1299<BleachEntity> BLEACH = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_43902("refine", "bleach"),
            class_1299.class_1300.method_5903(BleachEntity::new, class_1311.field_17715).method_17687(0.5f, 0.5f).method_5905("bleach")
    );
    public static final class_1299<BleachRocketEntity> BLEACH_ROCKET = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_43902("refine", "bleach_rocket"),
            class_1299.class_1300.method_5903(BleachRocketEntity::new, class_1311.field_17715).method_17687(0.5f, 0.5f).method_5905("bleach_rocket")
    );

    public static void init(){
    }
}
