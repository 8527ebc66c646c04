/*
 * Client smoke puff shaped like the bleach smog, but white, slightly larger, with gravity set to
 * 1, spinning twice as fast and never more than half opaque. The nested Factory creates one for
 * each spawned simple particle.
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

public class HalfTransparentSmogParticle extends class_4003 {
    protected HalfTransparentSmogParticle(class_638 clientWorld, double x, double y, double z, class_4002 spriteProvider, double xd, double yd, double zd) {
        super(clientWorld, x, y, z,  xd, yd, zd);

        field_3874 = x;
        field_3854 = y;
        field_3871 = z;
        // Assigned after super so the spawn velocity is used as given, with y lowered by 0.05.
        field_3852 = xd;
        field_3869 = yd - 0.05f;
        field_3850 = zd;
        field_3844 = 1f;
        field_17867 = 0.6F;
        field_3847 = 20;
        field_28787 = true;

        method_18142(spriteProvider);

        field_3861 = 1f;
        field_3842 = 1f;
        field_3859 = 1f;
        // Alpha starts at 0 so the first frame is invisible, which matches the fade-in computed in
        // tick.
        field_3841 = 0;

        field_3839 = (float) ((Math.random() - 0.5) * 3.14F * 2);
        field_3857 = field_3839;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        field_3857 = field_3839;
        // Turns 0.125 rad per tick, about 2.5 rad over the 20-tick life.
        field_3839 += 0.125f;
        field_17867 += (1.0f - ((float) (field_3866 + 4) / (field_3847 + 4))) / 32f;
        // fades in during the first half of its life and out during the second
        field_3841 = 0.5F-Math.abs(((float) field_3866 / field_3847)-0.5F);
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


        @Override
        public class_703 method_3090(class_2400 particleType, class_638 level, double x, double y, double z, double dx, double dy, double dz) {
            return new HalfTransparentSmogParticle(level, x, y, z, this.sprites, dx,dy,dz);
        }
    }
}
