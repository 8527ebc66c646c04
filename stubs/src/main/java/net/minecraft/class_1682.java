// Stand-in for Minecraft 1.20.1's ThrownEntity (intermediary class_1682), with ProjectileEntity's owner and aim:
// it moves by its velocity under its gravity and reports the first solid block or living entity on its way.
package net.minecraft;

public abstract class class_1682 extends class_1297 {
    private class_1297 owner;

    protected class_1682(class_1299<? extends class_1682> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }

    public class_1297 method_24921() {
        return owner;
    }

    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double p = Math.toRadians(pitch), y = Math.toRadians(yaw);
        class_5819 random = method_37908().method_8409();
        class_243 direction = new class_243(-Math.sin(y) * Math.cos(p), -Math.sin(Math.toRadians(pitch + roll)), Math.cos(y) * Math.cos(p));
        // The shooter's own motion is not added here; Minecraft adds it, taking the vertical part
        // only when the shooter is off the ground.
        method_18799(direction.method_1029().method_1031(random.method_43059() * 0.0075 * divergence,
                random.method_43059() * 0.0075 * divergence, random.method_43059() * 0.0075 * divergence).method_1021(speed));
    }

    protected float method_7490() {
        return 0.03f;
    }

    protected void method_24920(class_3965 blockHitResult) {
    }

    protected void method_7454(class_3966 entityHitResult) {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_1937 world = method_37908();
        class_243 start = method_19538(), step = method_18798(), at = start;
        // Blocks count here as whole cubes, tested at steps of at most a tenth of a block;
        // Minecraft casts a ray against each block's collision shape.
        int parts = Math.max(1, (int) Math.ceil(step.method_1033() / 0.1));
        boolean hit = false;
        for (int i = 1; i <= parts && !hit; i++) {
            class_243 next = start.method_1019(step.method_1021((double) i / parts));
            class_2338 blockPos = class_2338.method_49637(next.field_1352, next.field_1351, next.field_1350);
            if (world.method_8320(blockPos).method_26212(world, blockPos)) {
                method_23327(at.field_1352, at.field_1351, at.field_1350);
                method_24920(new class_3965(side(at, next, step), blockPos));
                hit = true;
                continue;
            }
            method_23327(next.field_1352, next.field_1351, next.field_1350);
            for (class_1309 target : world.method_8390(class_1309.class, method_5829(), e -> e != owner)) {
                method_7454(new class_3966(target));
                hit = true;
                break;
            }
            at = next;
        }
        // The drag is 0.99 even in water here, where Minecraft uses 0.8.
        method_18799(method_18798().method_1021(0.99).method_1031(0, -method_7490(), 0));
    }

    // The face entered, found from the axis whose block coordinate changed on the last step.
    private static class_2350 side(class_243 from, class_243 to, class_243 step) {
        if (Math.floor(from.field_1352) != Math.floor(to.field_1352)) {
            return step.field_1352 > 0 ? class_2350.field_11039 : class_2350.field_11034;
        }
        if (Math.floor(from.field_1351) != Math.floor(to.field_1351)) {
            return step.field_1351 > 0 ? class_2350.field_11033 : class_2350.field_11036;
        }
        return step.field_1350 > 0 ? class_2350.field_11043 : class_2350.field_11035;
    }
}
