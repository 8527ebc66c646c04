// Stand-in for Minecraft 1.20.1's RenderLayer (intermediary class_1921).
package net.minecraft;

/**
 * Holds only a name and a texture; Minecraft's layer also sets up drawing state.
 */
public record class_1921(String name, class_2960 texture) {
    public static class_1921 method_23581() {
        return new class_1921("cutout", null);
    }

    public static class_1921 method_23580(class_2960 texture) {
        return new class_1921("entity_translucent", texture);
    }
}
