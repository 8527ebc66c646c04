// Stand-in for Fabric API's PacketSender; the mod's receiver sends no answer.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
