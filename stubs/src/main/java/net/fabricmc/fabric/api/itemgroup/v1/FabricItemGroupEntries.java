// Stand-in for Fabric API's FabricItemGroupEntries: the stacks an item group shows, in order.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1935;

public class FabricItemGroupEntries {
    private final List<class_1799> displayStacks = new ArrayList<>();

    public void method_45421(class_1935 item) {
        displayStacks.add(new class_1799(item, 1));
    }

    public List<class_1799> getDisplayStacks() {
        return displayStacks;
    }
}
