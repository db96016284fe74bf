// Stand-in for the host (FML of Minecraft 1.7.10), not the real loader.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext {
	private final NetHandlerPlayServer handler;

	/**
	 * The side is dropped; FML keeps it in a public field.
	 */
	public MessageContext(NetHandlerPlayServer handler, Side side) {
		this.handler = handler;
	}

	public NetHandlerPlayServer getServerHandler() {
		return handler;
	}
}
