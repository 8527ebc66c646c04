// Stand-in for Minecraft 1.20.1's LivingEntity (intermediary class_1309): health, status effects and item use.
package net.minecraft;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final class_5131 attributes = new class_5131();
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private float health = 20;
    private class_1799 activeStack;
    private class_1268 activeHand;
    private int useTimeLeft;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693() {
    }

    @Override
    public boolean method_5709() {
        return true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        for (class_1293 effect : List.copyOf(effects.values())) {
            if (effect.type.method_5552(effect.duration, effect.method_5578())) {
                effect.type.method_5572(this, effect.method_5578());
            }
            if (--effect.duration <= 0 && effects.remove(effect.type, effect)) {
                effect.type.method_5562(this, attributes, effect.method_5578());
            }
        }
        if (activeStack != null) {
            activeStack.method_7909().method_7852(method_37908(), this, activeStack, useTimeLeft);
            // When the use time runs out, the stack is only cleared here; Minecraft instead calls
            // the item's finishUsing and puts the stack it returns in the hand.
            if (--useTimeLeft <= 0) {
                activeStack = null;
            }
        }
    }

    public float method_6032() {
        return health;
    }

    public boolean method_33190() {
        return true;
    }

    // Damage counts on the server only, as in the game.
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236) {
            return false;
        }
        // Armor, invulnerability ticks and death are not handled here, unlike Minecraft.
        health = Math.max(0, health - amount);
        return true;
    }

    public boolean method_6059(class_1291 effect) {
        return effects.containsKey(effect);
    }

    public class_1293 method_6112(class_1291 effect) {
        return effects.get(effect);
    }

    public boolean method_6092(class_1293 effect) {
        // The old instance is replaced outright here; Minecraft instead merges the new instance
        // into the existing one by its upgrade rules.
        class_1293 old = effects.put(effect.type, effect);
        if (old != null) {
            old.type.method_5562(this, attributes, old.method_5578());
        }
        effect.type.method_5555(this, attributes, effect.method_5578());
        return true;
    }

    public boolean method_6016(class_1291 effect) {
        class_1293 old = effects.remove(effect);
        if (old != null) {
            old.type.method_5562(this, attributes, old.method_5578());
        }
        return old != null;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.get(hand);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public void method_6019(class_1268 hand) {
        activeHand = hand;
        activeStack = method_5998(hand);
        useTimeLeft = activeStack.method_7909().method_7881(activeStack);
    }

    public boolean method_6115() {
        return activeStack != null;
    }

    public class_1799 method_6030() {
        return activeStack;
    }

    public class_1268 method_6058() {
        return activeHand;
    }

    public int method_6014() {
        return activeStack == null ? 0 : activeStack.method_7909().method_7881(activeStack) - useTimeLeft;
    }

    public void method_6075() {
        if (activeStack != null) {
            activeStack.method_7909().method_7840(activeStack, method_37908(), this, useTimeLeft);
            activeStack = null;
        }
    }

    // The break animation and sound have nothing to show on this host.
    public void method_20236(class_1268 hand) {
    }

    public void method_20235(class_1304 slot) {
    }
}
