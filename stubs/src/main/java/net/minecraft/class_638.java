// Stand-in for Minecraft 1.20.1's ClientWorld (intermediary class_638): particles go to the client's manager.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() {
        super(true);
    }

    @Override
    public void method_8406(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_310.method_1551().field_1713.method_3056(effect, this, x, y, z, velocityX, velocityY, velocityZ);
    }

    // A particle packet from the server: one particle moving at speed times delta, or count spread around.
    public void onParticle(class_2394 effect, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        class_5819 random = method_8409();
        if (count == 0) {
            method_8406(effect, x, y, z, speed * deltaX, speed * deltaY, speed * deltaZ);
        }
        for (int i = 0; i < count; i++) {
            method_8406(effect, x + random.method_43059() * deltaX, y + random.method_43059() * deltaY, z + random.method_43059() * deltaZ,
                    random.method_43059() * speed, random.method_43059() * speed, random.method_43059() * speed);
        }
    }

    @Override
    public void tick() {
        class_310.method_1551().runTasks();
        super.tick();
        class_310.method_1551().field_1713.method_3057();
    }
}
