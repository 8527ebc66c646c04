/*
 * Checks the client side: the fade-away packet receiver, how ChainParticleEffect is written, read
 * and printed, what each particle factory builds and how it looks as it ages, and what the bomb,
 * rocket and bleach renderers draw. The two draw helpers render into RecordingVertexConsumers and
 * return the vertices, so assertions work on vertex counts, positions and colours. The constructor
 * joins the client to each test's world, and the tests then read the client's world, particles and
 * player from client.
 */
package net.bralero.refine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.bralero.refine.entities.BleachBombEntity;
import net.bralero.refine.entities.BleachEntity;
import net.bralero.refine.entities.BleachRocketEntity;
import net.bralero.refine.init.RefineBlockInit;
import net.bralero.refine.init.RefineEntityTypeInit;
import net.bralero.refine.init.RefineParticleInit;
import net.bralero.refine.networking.RefineNetworkingConstants;
import net.bralero.refine.particles.BleachSmogParticle;
import net.bralero.refine.particles.ElectricChainParticle;
import net.bralero.refine.particles.HalfTransparentSmogParticle;
import net.bralero.refine.particles.SplishParticle;
import net.bralero.refine.particles.TargetParticle;
import net.bralero.refine.particles.WateredSmogParticle;
import net.bralero.refine.particles.type.ChainParticleEffect;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendereregistry.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.client.render.RecordingVertexConsumers;
import net.minecraft.client.render.RecordingVertexConsumers.Vertex;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientTest {
    private final class_3218 world = new class_3218();
    private final class_310 client = class_310.method_1551();

    @BeforeAll
    static void boot() throws Exception {
        Host.boot();
    }

    ClientTest() {
        client.join(world);
    }

    /**
     * Draws for a camera at the origin with no rotation, at partial tick 0, and returns the
     * vertices in emission order, which tests index into.
     */
    private static List<Vertex> draw(class_703 particle) {
        RecordingVertexConsumers drawn = new RecordingVertexConsumers();
        particle.method_3074(drawn.getBuffer(class_1921.method_23581()), new class_4184(new class_243(0, 0, 0), new Quaternionf()), 0);
        return drawn.vertices;
    }

    /**
     * A fresh renderer for the type draws the entity at yaw 0 and partial tick 0; an empty list
     * means nothing was drawn.
     */
    private static <E extends class_1297> List<Vertex> draw(class_1299<E> type, E entity) {
        RecordingVertexConsumers drawn = new RecordingVertexConsumers();
        EntityRendererRegistry.INSTANCE.create(type).method_3936(entity, 0, 0, new class_4587(), drawn, 15728880);
        return drawn.vertices;
    }

    /**
     * The field order must match what the receiver reads: entity id, amplifier, duration, then
     * whether fading starts.
     */
    private void receive(int id, int amplifier, int duration, boolean start) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(id).writeInt(amplifier).writeInt(duration).writeBoolean(start);
        ClientPlayNetworking.receive(client, RefineNetworkingConstants.FADEAWAY_PACKET_ID, buf);
    }

    /**
     * A start packet gives the mob 40 ticks at amplifier 2. Packets naming a BleachEntity or id -1
     * must pass without throwing, and a stop packet clears the effect whatever its numbers. A
     * packet received on another thread changes nothing until the client world ticks.
     */
    @Test
    void theFadeAwayReceiverAddsAndRemovesFadingOnTheEntityWithThatId() throws Exception {
        class_1309 mob = Host.mob(client.field_1687, 0, 0, 0);
        class_1297 drop = Host.spawn(client.field_1687, new BleachEntity(RefineEntityTypeInit.BLEACH, client.field_1687), 0, 0, 0);
        receive(mob.method_5628(), 2, 40, true);
        assertEquals(List.of(40, 2), List.of(Host.fading(mob).method_5584(), Host.fading(mob).method_5578()));
        receive(drop.method_5628(), 2, 40, true);
        receive(-1, 2, 40, true);
        receive(mob.method_5628(), -5, -5, false);
        assertNull(Host.fading(mob));

        Thread network = new Thread(() -> receive(mob.method_5628(), 1, 30, true));
        network.start();
        network.join();
        assertNull(Host.fading(mob));
        client.field_1687.tick();
        assertEquals(1, Host.fading(mob).method_5578());
    }

    /**
     * The position survives the buffer as floats and prints with two decimals after the particle
     * id. The parser wants a space before the numbers, so " 1 2 3" parses and "1 2 3" throws.
     */
    @Test
    void theChainEffectTravelsAsFloatsAndReadsAsTextAfterASpace() throws Exception {
        ChainParticleEffect effect = new ChainParticleEffect(new Vector3f(1, 2.5f, -3));
        class_2540 buf = PacketByteBufs.create();
        effect.method_10294(buf);
        assertEquals(effect.getPosTo(), ChainParticleEffect.PARAMETER_FACTORY.method_10297(RefineParticleInit.CHAIN_PARTICLE, buf).getPosTo());
        assertEquals("refine:chain_particle 1.00 2.50 -3.00", effect.method_10293());
        assertNotNull(ChainParticleEffect.PARAMETER_FACTORY.method_10296(RefineParticleInit.CHAIN_PARTICLE, new StringReader(" 1 2 3")));
        assertThrows(CommandSyntaxException.class, () -> ChainParticleEffect.PARAMETER_FACTORY.method_10296(RefineParticleInit.CHAIN_PARTICLE, new StringReader("1 2 3")));

        class_2338 bomb = new class_2338(0, 0, 0), target = new class_2338(4, 2, -3);
        world.method_8501(bomb, RefineBlockInit.BLEACH_BOMB.method_9564());
        world.method_8501(target, RefineBlockInit.BLEACH_BOMB.method_9564());
        world.power(bomb);
        List<Vertex> chain = draw(client.field_1713.particles.stream().filter(ElectricChainParticle.class::isInstance).findFirst().orElseThrow());
        // The midpoint of the chain's first two vertices lands on target.method_46558(), to within
        // 0.01, for the bomb the chain was drawn to.
        Vector3f wideEnd = new Vector3f(chain.get(0).x() + chain.get(1).x(), chain.get(0).y() + chain.get(1).y(), chain.get(0).z() + chain.get(1).z()).div(2);
        assertEquals(0, wideEnd.distance(target.method_46558().method_46409()), 0.01);
    }

    /**
     * The index checks rely on particles being listed in spawn order. growth replays the smog's
     * size step: tick a adds (1 - (a + 4) / 24) / 32, so 8 ticks add about 0.161 and the diagonal
     * from vertex 0 to 2 is 2√2 × 0.661.
     */
    @Test
    void theSixFactoriesMakeParticlesThatAgeAsTheirTickSays() {
        class_638 world = client.field_1687;
        for (var type : List.of(RefineParticleInit.SMOG_PARTICLE, RefineParticleInit.BSMOG_PARTICLE, RefineParticleInit.CSMOG_PARTICLE, RefineParticleInit.SPLISH_PARTICLE, RefineParticleInit.TARGET_PARTICLE)) {
            world.method_8406(type, 0, 0, 0, 0, 0, 0);
        }
        world.method_8406(new ChainParticleEffect(new Vector3f(0, 4, 0)), 0, 0, 0, 0, 0, 0);
        List<class_703> made = List.copyOf(client.field_1713.particles);
        List<Class<?>> kinds = List.of(BleachSmogParticle.class, WateredSmogParticle.class, HalfTransparentSmogParticle.class, SplishParticle.class, TargetParticle.class, ElectricChainParticle.class);
        for (int i = 0; i < kinds.size(); i++) {
            assertInstanceOf(kinds.get(i), made.get(i));
        }
        int age = 8;
        Host.tick(world, age);
        float growth = 0;
        for (int a = 1; a <= age; a++) {
            growth += (1.0f - (float) (a + 4) / 24) / 32f;
        }
        List<Vertex> smog = draw(made.get(0));
        // Smog alpha after 8 ticks is 1 - 8/20 = 0.6. The watered and half-transparent alphas are
        // 0.5 - |0.4 - 0.5| = 0.4, and watered red is 8 × 0.045 = 0.36.
        assertEquals(1 - age / 20f, smog.get(0).alpha(), 1e-6);
        Vertex v0 = smog.get(0), v2 = smog.get(2);
        assertEquals((0.5f + growth) * 2 * Math.sqrt(2), Math.sqrt(Math.pow(v0.x() - v2.x(), 2) + Math.pow(v0.y() - v2.y(), 2)), 1e-4);
        Vertex watered = draw(made.get(1)).get(0);
        assertEquals(0.5f - Math.abs(age / 20f - 0.5f), watered.alpha(), 1e-6);
        assertEquals(age * (1f / 20f * 0.9f), watered.red(), 1e-6);
        assertEquals(0.5f - Math.abs(age / 20f - 0.5f), draw(made.get(2)).get(0).alpha(), 1e-6);
        List<Vertex> splash = draw(made.get(3));
        // The splash draws 4 quads at alpha 1 - 3 × 0.11 = 0.67. The target draws 12 vertices with
        // vertex 4 at 1 - 8/15 ≈ 0.47, and the chain draws 16 at 2 - 16/12 ≈ 0.67.
        assertEquals(4 * 4, splash.size());
        assertEquals(1 - 3 * 0.11f, splash.get(0).alpha(), 1e-6);
        List<Vertex> target = draw(made.get(4));
        assertEquals(4 + 2 * 4, target.size());
        assertEquals(1 - age / 15f, target.get(4).alpha(), 1e-6);
        List<Vertex> chain = draw(made.get(5));
        assertEquals(2 * 8, chain.size());
        assertEquals(2 - 2 * age / 12f, chain.get(0).alpha(), 1e-6);
    }

    /**
     * An unfused bomb draws nothing; with 10 ticks left it draws 24 quads at alpha 1, and with 3
     * left they are at 3/5. A rocket draws nothing until it has moved for a tick, then 6 quads.
     * The bleach texture id must match a file under assets/refine.
     */
    @Test
    void anArmedBombDrawsAFadingRingAndARocketWithATrailDrawsARibbon() {
        BleachBombEntity bomb = Host.spawn(world, new BleachBombEntity(RefineEntityTypeInit.BLEACH_BOMB, world), 0, 0, 0);
        assertEquals(0, draw(RefineEntityTypeInit.BLEACH_BOMB, bomb).size());
        bomb.setTimeleft(10);
        assertEquals(List.of(24 * 4, 1f), List.of(draw(RefineEntityTypeInit.BLEACH_BOMB, bomb).size(), draw(RefineEntityTypeInit.BLEACH_BOMB, bomb).get(0).alpha()));
        bomb.setTimeleft(3);
        assertEquals(3 / 5f, draw(RefineEntityTypeInit.BLEACH_BOMB, bomb).get(0).alpha());

        BleachRocketEntity rocket = Host.spawn(world, new BleachRocketEntity(RefineEntityTypeInit.BLEACH_ROCKET, world), 0, 50, 0);
        assertEquals(0, draw(RefineEntityTypeInit.BLEACH_ROCKET, rocket).size());
        rocket.method_18800(0.1, 0, 0);
        world.tick();
        assertEquals(6 * 4, draw(RefineEntityTypeInit.BLEACH_ROCKET, rocket).size());

        BleachEntity drop = new BleachEntity(RefineEntityTypeInit.BLEACH, world);
        class_2960 texture = EntityRendererRegistry.INSTANCE.create(RefineEntityTypeInit.BLEACH).method_3931(drop);
        assertEquals("refine:textures/misc/trail.png", texture.toString());
        assertNotNull(ClientTest.class.getClassLoader().getResource("assets/refine/" + texture.path()));
    }
}
