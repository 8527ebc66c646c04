// Stand-in for Minecraft 1.20.1's Codecs (intermediary class_5699).
package net.minecraft;

import com.mojang.serialization.Codec;

import org.joml.Vector3f;

public class class_5699 {
    public static final Codec<Vector3f> field_40723 = new Codec<>() {
    };
}
