// Stand-in for the Defile mod's DefileBlocks: funeral ink, a layer that nothing bumps into.
package doctor4t.defile.index;

import doctor4t.defile.block.FuneralInkBlock;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class DefileBlocks {
    public static final class_2248 FUNERAL_INK = new FuneralInkBlock(class_4970.class_2251.method_9637().method_9634());
}
