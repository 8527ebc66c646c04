// Stand-in for DataFixerUpper's Codec; nothing on this host encodes or decodes with it.
package com.mojang.serialization;

public interface Codec<A> {
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
