// Stand-in for Minecraft 1.20.1's AttributeContainer (intermediary class_5131); no attribute is read here.
package net.minecraft;

public class class_5131 {
}
