// Stand-in for the host (Minecraft 1.7.10), not the real game.
package net.minecraft.network;

public class NetworkManager {
}
