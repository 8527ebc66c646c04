// Stand-in for DataFixerUpper's RecordCodecBuilder: a record codec from its fields and constructor.
package com.mojang.serialization.codecs;

import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> field) {
            return new P1<>(field);
        }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> field) {
        public Codec<O> apply(Instance<O> instance, Function<F1, O> constructor) {
            // Ignores the constructor; DataFixerUpper's result encodes and decodes records.
            return new Codec<>() {
            };
        }
    }
}
