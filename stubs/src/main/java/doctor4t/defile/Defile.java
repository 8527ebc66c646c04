// Stand-in for the Defile mod's main class: an entity collides with funeral ink where it stands in it.
package doctor4t.defile;

import doctor4t.defile.index.DefileBlocks;

import net.minecraft.class_1297;

public class Defile {
    public static boolean isCollidingWithFuneralInk(class_1297 entity) {
        return entity.method_37908().method_8320(entity.method_24515()).method_26204() == DefileBlocks.FUNERAL_INK;
    }
}
