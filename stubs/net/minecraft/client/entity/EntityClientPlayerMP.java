// Stand-in for the host (Minecraft 1.7.10), not the real game: the client's player.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayer {
	/** The server's player of this connection; messages to the server arrive for it. */
	public final EntityPlayerMP serverPlayer;

	public EntityClientPlayerMP(World world, EntityPlayerMP serverPlayer) {
		super(world);
		this.serverPlayer = serverPlayer;
		serverPlayer.client = this;
	}
}
