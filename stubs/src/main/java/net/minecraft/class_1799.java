// Stand-in for Minecraft 1.20.1's ItemStack (intermediary class_1799).
package net.minecraft;

import java.util.function.Consumer;

public class class_1799 {
    private final class_1792 item;
    private int count;
    private int damage;

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public int method_7919() {
        return damage;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) {
        return item.method_7836(world, user, hand);
    }

    // Wear counts on the server only; a stack worn out calls breakCallback and loses one item.
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        if (entity.method_37908().field_9236 || item.maxDamage <= 0) {
            return;
        }
        damage += amount;
        if (damage >= item.maxDamage) {
            breakCallback.accept(entity);
            method_7934(1);
            damage = 0;
        }
    }
}
