/*
 * Client-side setup: binds renderers to the three mod entity types, puts the placed bomb block on
 * its own render layer, and attaches factories to the six mod particle types. It then listens for
 * the fading-effect sync packet, whose handler copies the server's fading effect onto the matching
 * entity in the client world.
 */
package net.bralero.refine.client;

import net.bralero.refine.init.RefineBlockInit;
import net.bralero.refine.init.RefineEntityTypeInit;
import net.bralero.refine.init.RefineMobEffectInit;
import net.bralero.refine.init.RefineParticleInit;
import net.bralero.refine.networking.RefineNetworkingConstants;
import net.bralero.refine.particles.BleachSmogParticle;
import net.bralero.refine.particles.ElectricChainParticle;
import net.bralero.refine.particles.HalfTransparentSmogParticle;
import net.bralero.refine.particles.SplishParticle;
import net.bralero.refine.particles.TargetParticle;
import net.bralero.refine.particles.WateredSmogParticle;
import net.bralero.refine.renderers.BleachBombEntityRenderer;
import net.bralero.refine.renderers.BleachRenderer;
import net.bralero.refine.renderers.BleachRocketRenderer;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendereregistry.v1.EntityRendererRegistry;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1921;

public class RefineClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.INSTANCE.register(RefineEntityTypeInit.BLEACH_BOMB, (context -> {
           return  new BleachBombEntityRenderer(context,1.2f,false);
        }));
        BlockRenderLayerMap.INSTANCE.putBlock(RefineBlockInit.BLEACH_BOMB, class_1921.method_23581());
        EntityRendererRegistry.INSTANCE.register(RefineEntityTypeInit.BLEACH, (context -> {
            return  new BleachRenderer(context);
        }));
        EntityRendererRegistry.INSTANCE.register(RefineEntityTypeInit.BLEACH_ROCKET, (context -> {
            return  new BleachRocketRenderer(context);
        }));
        // Each particle type needs a factory registered here before the client can create it.
        ParticleFactoryRegistry.getInstance().register(RefineParticleInit.BSMOG_PARTICLE, WateredSmogParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(RefineParticleInit.SMOG_PARTICLE, BleachSmogParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(RefineParticleInit.CSMOG_PARTICLE, HalfTransparentSmogParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(RefineParticleInit.SPLISH_PARTICLE, SplishParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(RefineParticleInit.TARGET_PARTICLE, TargetParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(RefineParticleInit.CHAIN_PARTICLE, ElectricChainParticle.Factory::new);
        registerMessages();
    }
    public void registerMessages(){
        // Payload layout is entity id, amplifier, duration, then whether the effect is applied;
        // the reads must stay in this order to match the sender.
        ClientPlayNetworking.registerGlobalReceiver(RefineNetworkingConstants.FADEAWAY_PACKET_ID, (client, handler, buf, responseSender) -> {
            int id = buf.readInt();
            int amp = buf.readInt();
            int dur = buf.readInt();
            boolean applied = buf.readBoolean();
            // The lookup and the effect change run on the client's thread, not the network thread.
            client.execute(() -> {
            // The entity is looked up by id in the player's current world; if it is missing or not
            // living, the packet has no effect.
            class_1297 entity = client.field_1724.method_37908().method_8469(id);
            if(entity instanceof class_1309 living)
                if(applied)
                    living.method_6092(new class_1293(RefineMobEffectInit.FADING_EFFECT, dur, amp));
                else
                    living.method_6016(RefineMobEffectInit.FADING_EFFECT);
            });
            // The values were copied into locals before the task was queued, so clearing the
            // buffer here does not affect the deferred task.
            buf.clear();
        });
    }

}
