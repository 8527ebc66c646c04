/*
 * Holds the registry key of the bleached damage type, which FadingEffect uses for its periodic
 * damage.
 */
package net.bralero.refine.misc;

import net.bralero.refine.Refine;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

public class RefineDamageTypes {
           public static class_5321<class_8110> BLEACHED = class_5321.method_29179(class_7924.field_42534, Refine.id("bleached"));

}
