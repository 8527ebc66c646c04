/*
 * Defines a small drifting sprite particle that lives 20 ticks. Over its life it turns, shifts
 * from cyan toward near-white, grows, and fades in and out. The constructor copies the spawn
 * velocity with 0.05 taken off the vertical part and picks a random start angle. After the parent
 * update, method_3070 changes angle, red, size and alpha each tick. Factory builds one particle
 * per spawn.
 */
package net.bralero.refine.particles;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class WateredSmogParticle extends class_4003{

    protected WateredSmogParticle(class_638 clientWorld, double x, double y, double z, class_4002 spriteProvider, double dx, double dy, double dz) {
        super(clientWorld, x, y, z, dx, dy, dz);
        this.field_3874 = x;
        this.field_3854 = y;
        this.field_3871 = z;
        this.field_3852 = dx;
        this.field_3869 = dy - 0.05f;
        this.field_3850 = dz;
        this.field_17867 = 0.2f;
        this.field_3847 =  20;
        this.field_28787 = true;
        this.method_18142(spriteProvider);
        this.field_3861 = 0f;
        this.field_3842 = 1f;
        this.field_3859 = 1f;
        this.field_3841 = 0f;
        // (random - 0.5) * 6.28 gives a start angle between about -3.14 and 3.14.
        this.field_3839 = (float) ((Math.random()-0.5)*3.14f*2);
        this.field_3857 = this.field_3839;
    }
    public void method_3070() {
        super.method_3070();
        this.field_3857 = this.field_3839;
        // The angle grows by a fixed third of a radian per tick, so it turns about 6.7 rad over
        // the 20-tick life.
        this.field_3839 += 1f/3f;
        // Red rises by 0.045 per tick from 0, reaching 0.9 after 20 ticks.
        this.field_3861 += 1f/20f * 0.9f;
        // The growth step shrinks with age: at field_3866 = 0 it is (1 - 4/24)/64 ≈ 0.013, and at
        // 20 it is 0.
        this.field_17867 += (1f-(float) (this.field_3866+4)/(this.field_3847+4))/64;
        // fades in during the first half of its life and out during the second
        this.field_3841 = 0.5f-Math.abs((float) this.field_3866/this.field_3847-0.5f);
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 sprites;

        public Factory(class_4002 spriteSet) {
            this.sprites = spriteSet;
        }

        public class_703 method_3090(class_2400 particleType, class_638 level, double x, double y, double z, double dx, double dy, double dz) {
            return new WateredSmogParticle(level, x, y, z, this.sprites, dx, dy, dz);
        }
    }


}
