// Stand-in for Minecraft 1.20.1's DefaultParticleType (intermediary class_2400): a type that is its own effect.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.serialization.Codec;

public class class_2400 extends class_2396<class_2400> implements class_2394 {
    private static final class_2394.class_2395<class_2400> PARAMETERS = new class_2394.class_2395<>() {
        @Override
        public class_2400 method_10296(class_2396<class_2400> type, StringReader reader) {
            return (class_2400) type;
        }

        @Override
        public class_2400 method_10297(class_2396<class_2400> type, class_2540 buf) {
            return (class_2400) type;
        }
    };
    private final Codec<class_2400> codec = new Codec<>() {
    };

    public class_2400(boolean alwaysShow) {
        super(alwaysShow, PARAMETERS);
    }

    @Override
    public class_2400 method_10295() {
        return this;
    }

    @Override
    public void method_10294(class_2540 buf) {
    }

    @Override
    public String method_10293() {
        // An unregistered type gives the text null here, where the game's getId(this).toString()
        // throws.
        return String.valueOf(class_7923.field_41180.method_10221(this));
    }

    @Override
    public Codec<class_2400> method_29138() {
        return codec;
    }
}
