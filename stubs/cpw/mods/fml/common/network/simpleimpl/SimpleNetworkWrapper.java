// Stand-in for the host (FML of Minecraft 1.7.10), not the real loader. A message sent to the server is
// written to a netty buffer, read back into a new instance and handed to its handler for the server player.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

public class SimpleNetworkWrapper {
	private final String channel;
	private final Map<Integer, Class<?>> discriminators = new HashMap<Integer, Class<?>>();
	private final Map<Class<?>, IMessageHandler<IMessage, ?>> handlers = new HashMap<Class<?>, IMessageHandler<IMessage, ?>>();

	public SimpleNetworkWrapper(String channel) {
		this.channel = channel;
	}

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
		if (discriminators.containsKey(discriminator)) {
			throw new IllegalArgumentException("duplicate discriminator " + discriminator + " on channel " + channel);
		}
		discriminators.put(discriminator, requestMessageType);
		try {
			handlers.put(requestMessageType, (IMessageHandler<IMessage, ?>) messageHandler.newInstance());
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Handled at once on this thread; FML sends it over the network and handles it later on a
	 * netty thread.
	 */
	public void sendToServer(IMessage message) {
		IMessageHandler<IMessage, ?> handler = handlers.get(message.getClass());
		if (handler == null) {
			throw new IllegalArgumentException("unregistered message " + message.getClass().getName());
		}
		ByteBuf buf = Unpooled.buffer();
		message.toBytes(buf);
		try {
			IMessage received = message.getClass().newInstance();
			received.fromBytes(buf);
			handler.onMessage(received, new MessageContext(Minecraft.func_71410_x().field_71439_g.serverPlayer.field_71135_a, Side.SERVER));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
