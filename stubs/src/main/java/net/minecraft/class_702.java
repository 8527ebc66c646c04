// Stand-in for Minecraft 1.20.1's ParticleManager (intermediary class_702): factories with sprites from
// assets/<ns>/particles/<path>.json, and the live particles.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class class_702 {
    private static final int ATLAS_CELLS = 16;
    private final Map<String, class_1058> atlas = new HashMap<>();
    public final Map<class_2396<?>, class_707<?>> factories = new LinkedHashMap<>();
    public final List<class_703> particles = new ArrayList<>();

    public <T extends class_2394> void register(class_2396<T> type, Function<class_4002, class_707<T>> pendingFactory) {
        class_2960 id = class_7923.field_41180.method_10221(type);
        String path = "assets/" + id.namespace() + "/particles/" + id.path() + ".json";
        InputStream in = class_702.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IllegalStateException("Missing texture list for particle " + id);
        }
        List<class_1058> sprites = new ArrayList<>();
        for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures")) {
            sprites.add(atlas.computeIfAbsent(texture.getAsString(), name -> {
                // Each new texture name takes the next cell of a 16 by 16 grid in order of first
                // use, so the fifth name gets u 0.25 to 0.3125 and v 0 to 0.0625; the game
                // stitches a real atlas instead.
                float u = atlas.size() % ATLAS_CELLS / (float) ATLAS_CELLS, v = atlas.size() / ATLAS_CELLS / (float) ATLAS_CELLS;
                return new class_1058(name, u, u + 1f / ATLAS_CELLS, v, v + 1f / ATLAS_CELLS);
            }));
        }
        factories.put(type, pendingFactory.apply(new class_4002() {
            @Override
            public class_1058 method_18138(int age, int maxAge) {
                return sprites.get(age * (sprites.size() - 1) / Math.max(1, maxAge));
            }

            @Override
            public class_1058 method_18139(class_5819 random) {
                return sprites.get(random.method_43048(sprites.size()));
            }
        }));
    }

    @SuppressWarnings("unchecked")
    public <T extends class_2394> void method_3056(T effect, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_707<T> factory = (class_707<T>) factories.get(effect.method_10295());
        class_703 particle = factory == null ? null : factory.method_3090(effect, world, x, y, z, velocityX, velocityY, velocityZ);
        if (particle != null) {
            // The particle joins the live list at once, whereas the game queues new particles
            // until its next tick.
            particles.add(particle);
        }
    }

    public void method_3057() {
        particles.forEach(class_703::method_3070);
        particles.removeIf(particle -> !particle.method_3086());
    }
}
