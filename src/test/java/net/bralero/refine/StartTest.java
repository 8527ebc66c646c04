/*
 * Checks what booting the mod leaves in the game's shared registries and in the stub Fabric
 * singletons: items, block, entity types, particles and effect under the mod's ids, the item group
 * contents in order, the client renderers, render layer, particle factories and packet receiver,
 * and the damage type and English names shipped as data. Host.boot runs once before the tests,
 * which then check the state it filled.
 */
package net.bralero.refine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.bralero.refine.client.RefineClient;
import net.bralero.refine.init.RefineBlockInit;
import net.bralero.refine.init.RefineEntityTypeInit;
import net.bralero.refine.init.RefineItemsInit;
import net.bralero.refine.init.RefineMobEffectInit;
import net.bralero.refine.init.RefineParticleInit;
import net.bralero.refine.misc.RefineDamageTypes;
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
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendereregistry.v1.EntityRendererRegistry;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1792;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest {
    /**
     * Particle paths in registration order: the first test compares them with every particle id in
     * order, so an extra, missing or reordered particle fails, and the client test pairs each with
     * the factory class at the same index.
     */
    private static final List<String> PARTICLES = List.of("bleach_particle", "bbleach_particle", "cbleach_particle", "splish_particle", "chain_particle", "target_particle");

    @BeforeAll
    static void boot() throws Exception {
        Host.boot();
    }

    private static class_1792 item(String path) {
        return class_7923.field_41178.method_10223(Refine.id(path));
    }

    @Test
    void commonStartRegistersTheModsContentAndFillsTheItemGroupInOrder() {
        assertEquals(16, item("bleach_bomb").method_7882());
        assertEquals(1, item("bleach_launcher").method_7882());
        assertEquals(256, item("bleach_launcher").method_7841());
        // The block is registered under bleach_bomb_block, and the next check requires its item to
        // be the very item registered under the same path.
        assertSame(RefineBlockInit.BLEACH_BOMB, class_7923.field_41175.method_10223(Refine.id("bleach_bomb_block")));
        assertSame(RefineBlockInit.BLEACH_BOMB.method_8389(), item("bleach_bomb_block"));
        // Entity ids are compared as a set, so their order is free; the bomb entity's path is
        // bleachbomb, with no underscore.
        assertEquals(Set.of("bleachbomb", "bleach", "bleach_rocket"), Stream.of(RefineEntityTypeInit.BLEACH_BOMB, RefineEntityTypeInit.BLEACH, RefineEntityTypeInit.BLEACH_ROCKET)
                .map(type -> class_7923.field_41177.method_10221(type).path()).collect(Collectors.toSet()));
        assertEquals(PARTICLES.stream().map(Refine::id).toList(), List.copyOf(class_7923.field_41180.method_10235()));
        assertSame(RefineParticleInit.CHAIN_PARTICLE, class_7923.field_41180.method_10223(Refine.id("chain_particle")));
        assertSame(RefineMobEffectInit.FADING_EFFECT, class_7923.field_41174.method_10223(Refine.id("fading")));
        // Launcher, bomb, block item, in that order; itemGroup fires the group's event into fresh
        // entries, so this is the order the listeners add them.
        assertEquals(List.of(RefineItemsInit.BLEACH_LAUNCHER, RefineItemsInit.BLEACH_BOMB, RefineBlockInit.BLEACH_BOMB.method_8389()),
                Launcher.itemGroup(class_7706.field_40202).stream().map(stack -> stack.method_7909()).toList());
    }

    @Test
    void clientStartRegistersRenderersLayerParticleFactoriesAndReceiver() {
        // create calls the registered factory, so each check also proves the factory can build its
        // renderer.
        assertInstanceOf(BleachBombEntityRenderer.class, EntityRendererRegistry.INSTANCE.create(RefineEntityTypeInit.BLEACH_BOMB));
        assertInstanceOf(BleachRenderer.class, EntityRendererRegistry.INSTANCE.create(RefineEntityTypeInit.BLEACH));
        assertInstanceOf(BleachRocketRenderer.class, EntityRendererRegistry.INSTANCE.create(RefineEntityTypeInit.BLEACH_ROCKET));
        assertEquals(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.layers.get(RefineBlockInit.BLEACH_BOMB));
        List<Class<?>> factories = List.of(BleachSmogParticle.Factory.class, WateredSmogParticle.Factory.class, HalfTransparentSmogParticle.Factory.class,
                SplishParticle.Factory.class, ElectricChainParticle.Factory.class, TargetParticle.Factory.class);
        // Each particle type, looked up by path, must have a factory in the client's particle
        // manager of the class at the same index.
        for (int i = 0; i < PARTICLES.size(); i++) {
            assertInstanceOf(factories.get(i), class_310.method_1551().field_1713.factories.get(class_7923.field_41180.method_10223(Refine.id(PARTICLES.get(i)))));
        }
        // Set equality: the fadeaway packet is the only receiver registered.
        assertEquals(Set.of(RefineNetworkingConstants.FADEAWAY_PACKET_ID), ClientPlayNetworking.getGlobalReceivers());
    }

    @Test
    void theBleachedDamageTypeAndTheEnglishNamesShipAsData() throws Exception {
        // The damage source built for a fresh mob must carry message id bleached, matching the
        // death.attack.bleached key checked below.
        assertEquals("bleached", Host.mob(new class_3218(), 0, 0, 0).method_48923().method_48795(RefineDamageTypes.BLEACHED).type().messageId());
        JsonObject lang;
        try (var in = RefineClient.class.getClassLoader().getResourceAsStream("assets/refine/lang/en_us.json")) {
            // A missing file gives a null stream and the reader constructor throws, failing the
            // test.
            lang = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (String key : List.of("item.refine.bleach_bomb", "item.refine.bleach_launcher", "block.refine.bleach_bomb_block", "entity.refine.bleachbomb",
                "entity.refine.bleach", "entity.refine.bleach_rocket", "effect.refine.fading", "death.attack.bleached")) {
            // The key is the failure message, so a missing name reports which one.
            assertNotNull(lang.get(key), key);
        }
    }
}
