// Stand-in for the Defile mod's FuneralInkBlock.
package doctor4t.defile.block;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class FuneralInkBlock extends class_2248 {
    public FuneralInkBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
