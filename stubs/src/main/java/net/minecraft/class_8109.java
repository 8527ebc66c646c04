// Stand-in for Minecraft 1.20.1's DamageSources (intermediary class_8109): types come from data/<ns>/damage_type/<path>.json.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class class_8109 {
    public class_1282 method_48795(class_5321<class_8110> key) {
        String path = "data/" + key.value().namespace() + "/damage_type/" + key.value().path() + ".json";
        InputStream in = class_8109.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IllegalStateException("Missing damage type " + key.value());
        }
        JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        // Reads only message_id and exhaustion, from the file on every call, whereas the game
        // takes the type from its loaded registry.
        return new class_1282(new class_8110(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));
    }
}
