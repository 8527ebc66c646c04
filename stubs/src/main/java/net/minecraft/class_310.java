// Stand-in for Minecraft 1.20.1's MinecraftClient (intermediary class_310): the one in-process client, and the
// executor of its thread.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class class_310 implements Executor {
    private static final class_310 INSTANCE = new class_310();
    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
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

    // A task from the client's own thread runs at once; one from another thread waits for the client's next tick.
    @Override
    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) {
            task.run();
        } else {
            tasks.add(task);
        }
    }

    void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }
}
