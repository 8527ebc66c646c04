// Stand-in for Minecraft 1.20.1's TypedActionResult (intermediary class_1271).
package net.minecraft;

public record class_1271<T>(T value) {
    public static <T> class_1271<T> method_22428(T value) {
        return new class_1271<>(value);
    }
}
