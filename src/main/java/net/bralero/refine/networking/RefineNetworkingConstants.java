/*
 * Packet id under which FadingEffect sends its fade-away start and end updates.
 */
package net.bralero.refine.networking;

import net.bralero.refine.Refine;
import net.minecraft.class_2960;

public class RefineNetworkingConstants {
    public static final class_2960 FADEAWAY_PACKET_ID = Refine.id("fade_away");
}
