// Stand-in for Minecraft 1.20.1's ItemColors (intermediary class_325): no item has a colour provider here.
package net.minecraft;

public class class_325 {
    public int method_1704(class_1799 item, int tintIndex) {
        return -1;
    }
}
