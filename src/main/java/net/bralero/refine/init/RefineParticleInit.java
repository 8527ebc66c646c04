/*
 * Creates six particle types, which are registered only when registerParticles() runs. Five are
 * simple types; the chain type carries ChainParticleEffect data through its PARAMETER_FACTORY and
 * CODEC. Registry ids differ from the field names: SMOG_PARTICLE registers as bleach_particle,
 * BSMOG_PARTICLE as bbleach_particle and CSMOG_PARTICLE as cbleach_particle.
 */
package net.bralero.refine.init;

import com.mojang.serialization.Codec;

import net.bralero.refine.Refine;
import net.bralero.refine.particles.type.ChainParticleEffect;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2396;
import net.minecraft.class_2400;
import net.minecraft.class_7923;

public class RefineParticleInit {
    public static final class_2400 SMOG_PARTICLE = FabricParticleTypes.simple();
    public static final class_2400 BSMOG_PARTICLE = FabricParticleTypes.simple();
    public static final class_2400 CSMOG_PARTICLE = FabricParticleTypes.simple();
    public static final class_2400 SPLISH_PARTICLE = FabricParticleTypes.simple();
    public static final class_2400 TARGET_PARTICLE = FabricParticleTypes.simple();
    /**
     * This anonymous subclass exists to return ChainParticleEffect.CODEC from method_29138, which
     * is how the chain type gets a codec for its data.
     */
    public static final class_2396<ChainParticleEffect> CHAIN_PARTICLE = new class_2396<ChainParticleEffect>(true, ChainParticleEffect.PARAMETER_FACTORY) {
        @Override
        public Codec<ChainParticleEffect> method_29138() {
            return ChainParticleEffect.CODEC;
        }
    };
    public static void registerParticles(){
        class_2378.method_10230(class_7923.field_41180,Refine.id("bleach_particle"), SMOG_PARTICLE);
        class_2378.method_10230(class_7923.field_41180,Refine.id("bbleach_particle"), BSMOG_PARTICLE);
        class_2378.method_10230(class_7923.field_41180,Refine.id("cbleach_particle"), CSMOG_PARTICLE);
        class_2378.method_10230(class_7923.field_41180,Refine.id("splish_particle"), SPLISH_PARTICLE);
        class_2378.method_10230(class_7923.field_41180,Refine.id("chain_particle"), CHAIN_PARTICLE);
        class_2378.method_10230(class_7923.field_41180,Refine.id("target_particle"), TARGET_PARTICLE);
    }
}
