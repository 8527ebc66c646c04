// Stand-in for Fabric Loader's launcher: reads every fabric.mod.json on the class path, calls the main entrypoints,
// then the client ones, and (from main) prints what the mods registered.
package net.fabricmc.loader.impl;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendereregistry.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class Launcher {
    private static boolean booted;

    public static List<JsonObject> mods() throws Exception {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (InputStream in = url.openStream()) {
                mods.add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            }
        }
        return mods;
    }

    public static synchronized void boot() throws Exception {
        if (booted) {
            return;
        }
        booted = true;
        List<JsonObject> mods = mods();
        for (String side : List.of("main", "client")) {
            for (JsonObject mod : mods) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(side)) {
                    continue;
                }
                for (JsonElement entrypoint : entrypoints.getAsJsonArray(side)) {
                    // Only string entries naming a class with a public no-argument constructor are
                    // handled; Fabric Loader also accepts object entries with a language adapter
                    // and Class::member references.
                    Object instance = Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
                    if (side.equals("main")) {
                        ((ModInitializer) instance).onInitialize();
                    } else {
                        ((ClientModInitializer) instance).onInitializeClient();
                    }
                }
            }
        }
    }

    // Fires the item-group event for one group, as the game does when it builds the group's contents.
    public static List<class_1799> itemGroup(class_5321<class_1761> group) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(entries);
        return entries.getDisplayStacks();
    }

    public static void main(String[] args) throws Exception {
        boot();
        Map<String, class_2378<?>> registries = new LinkedHashMap<>();
        registries.put("item", class_7923.field_41178);
        registries.put("block", class_7923.field_41175);
        registries.put("entity", class_7923.field_41177);
        registries.put("effect", class_7923.field_41174);
        registries.put("particle", class_7923.field_41180);
        for (Map.Entry<String, class_2378<?>> registry : registries.entrySet()) {
            System.out.println(registry.getKey() + ":");
            for (class_2960 id : registry.getValue().method_10235()) {
                // An entry of class class_1747 is named under block., so one registered as
                // bleach_bomb_block looks up block.refine.bleach_bomb_block.
                String kind = registry.getValue().method_10223(id) instanceof class_1747 ? "block" : registry.getKey();
                System.out.println("  " + id + " " + englishName(kind + "." + id.namespace() + "." + id.path(), id.namespace()));
            }
        }
        System.out.println("item group " + class_7706.field_40202.value() + ": " + itemGroup(class_7706.field_40202).stream()
                .map(stack -> String.valueOf(class_7923.field_41178.method_10221(stack.method_7909()))).collect(Collectors.joining(", ")));
        System.out.println("entity renderers:");
        for (class_1299<?> type : EntityRendererRegistry.INSTANCE.factories.keySet()) {
            System.out.println("  " + class_7923.field_41177.method_10221(type) + " -> " + EntityRendererRegistry.INSTANCE.create(type).getClass().getName());
        }
        System.out.println("render layers:");
        BlockRenderLayerMap.INSTANCE.layers.forEach((block, layer) -> System.out.println("  " + class_7923.field_41175.method_10221(block) + " -> " + layer.name()));
        System.out.println("particle factories:");
        class_310.method_1551().field_1713.factories.forEach((type, factory) ->
                System.out.println("  " + class_7923.field_41180.method_10221(type) + " -> " + factory.getClass().getName()));
        System.out.println("packet receivers: " + ClientPlayNetworking.getGlobalReceivers());
    }

    private static String englishName(String key, String namespace) throws Exception {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            JsonElement name = in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get(key);
            // A missing file or key yields an empty name, so such ids print with nothing after
            // them.
            return name == null ? "" : "\"" + name.getAsString() + "\"";
        }
    }
}
