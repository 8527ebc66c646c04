/*
 * Carries one Vector3f, posTo, as the parameter of a particle effect and converts it to and from
 * three forms. It becomes a Codec record with a single field, and a buffer of three floats that
 * method_10294 writes and PARAMETER_FACTORY.method_10297 reads in the same x, y, z order.
 * method_10293 gives the text form. The particle type returned is
 * RefineParticleInit.CHAIN_PARTICLE.
 */
package net.bralero.refine.particles.type;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Locale;

import net.bralero.refine.init.RefineParticleInit;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2540;
import net.minecraft.class_5699;
import net.minecraft.class_7923;

import org.joml.Vector3f;

public class ChainParticleEffect implements class_2394 {
    protected  final Vector3f posTo;

    public ChainParticleEffect(Vector3f posTo) {
        this.posTo = posTo;
    }

    /**
     * The vector is stored under the key "color", so any data read by this codec must use that
     * key.
     */
    public static final Codec<ChainParticleEffect> CODEC = RecordCodecBuilder.create((instance) -> {
        return instance.group(class_5699.field_40723.fieldOf("color").forGetter((effect) -> {
            return effect.posTo;
        })).apply(instance, ChainParticleEffect::new);
    });
    public static final class_2394.class_2395<ChainParticleEffect> PARAMETER_FACTORY = new class_2394.class_2395<ChainParticleEffect>() {
        public ChainParticleEffect method_10296(class_2396<ChainParticleEffect> particleType, StringReader stringReader) throws CommandSyntaxException {
            stringReader.expect(' ');
            return new ChainParticleEffect(new Vector3f());
        }

        // The floats are read in the x, y, z order that method_10294 writes them, so the two
        // methods must change together.
        public ChainParticleEffect method_10297(class_2396<ChainParticleEffect> particleType, class_2540 packetByteBuf) {
            return new ChainParticleEffect(new Vector3f(packetByteBuf.readFloat(), packetByteBuf.readFloat(), packetByteBuf.readFloat()));
        }
    };


    public Vector3f getPosTo() {
        return posTo;
    }

    @Override
    public void method_10294(class_2540 buf) {
        buf.writeFloat(posTo.x());
        buf.writeFloat(posTo.y());
        buf.writeFloat(posTo.z());
    }

    @Override
    public class_2396<ChainParticleEffect> method_10295() {
        return RefineParticleInit.CHAIN_PARTICLE;
    }

    @Override
    public String method_10293() {
        // Prints the registry id of the type, then the three coordinates to two decimals.
        // Locale.ROOT keeps the separator a dot, so (1, 2.5, 0) becomes "<id> 1.00 2.50 0.00".
        return String.format(Locale.ROOT, "%s %.2f %.2f %.2f", class_7923.field_41180.method_10221(this.method_10295()), posTo.x(), posTo.y(), posTo.z());
    }
}
