// Stand-in for Minecraft 1.20.1's MinecraftClient (intermediary class_310): the one in-process client.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final class_702 field_1713 = new class_702();
    public class_638 field_1687;
    public class_1657 field_1724;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    // Joins this client to a server world: a fresh client world without particles, and a player on each side under one id.
    public class_3222 join(class_3218 server) {
        class_3222 player = new class_3222(server);
        server.method_8649(player);
        field_1687 = new class_638();
        field_1713.particles.clear();
        field_1724 = new class_1657(field_1687);
        field_1724.method_5838(player.method_5628());
        field_1687.method_8649(field_1724);
        return player;
    }
}
