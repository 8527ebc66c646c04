// Stand-in for Minecraft 1.20.1's AbstractBlock (intermediary class_4970) and its Settings (class_2251).
package net.minecraft;

public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public static class class_2251 {
        boolean collidable = true;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public static class_2251 method_9630(class_4970 block) {
            class_2251 copy = new class_2251();
            copy.collidable = block.settings.collidable;
            return copy;
        }

        public class_2251 method_9626(class_2498 soundGroup) {
            // The sound group is dropped here; the game stores it for the block's sounds.
            return this;
        }

        public class_2251 method_9634() {
            this.collidable = false;
            return this;
        }
    }
}
