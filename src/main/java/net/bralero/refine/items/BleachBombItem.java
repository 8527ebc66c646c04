/*
 * Throws a bleach bomb when the item is used. A BleachBombEntity is created only when
 * world.field_9236 is false. It is owned by the user, placed at the user's x and z with
 * method_23320 minus 0.1, launched and added to the world.
 */
package net.bralero.refine.items;

import net.bralero.refine.entities.BleachBombEntity;
import net.bralero.refine.init.RefineEntityTypeInit;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class BleachBombItem extends class_1792 {

    public BleachBombItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public class_1271<class_1799> method_7836(final class_1937 world, final class_1657 user, final class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        if(!world.field_9236) {
            BleachBombEntity bleachBombEntity = new BleachBombEntity(RefineEntityTypeInit.BLEACH_BOMB, world);
            bleachBombEntity.method_7432(user);
            bleachBombEntity.method_23327(user.method_23317(), user.method_23320() - 0.1f, user.method_23321());
            // Thrown along the user's pitch and yaw at speed 1.5 with a spread of 1.
            bleachBombEntity.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, 1.5f, 1.0f);
            world.method_8649(bleachBombEntity);
        }
        // One item leaves the stack on both branches, so 16 bombs become 15 after a throw, and the
        // same stack is handed back in the result.
        itemStack.method_7934(1);
        return class_1271.method_22428(itemStack);
    }
}
