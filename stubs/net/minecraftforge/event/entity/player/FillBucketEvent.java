// Stand-in for the host (Forge for Minecraft 1.7.10), not the real Forge: an empty bucket used on a block.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class FillBucketEvent extends Event {
	public final World world;
	public final MovingObjectPosition target;
	public ItemStack result;

	/**
	 * Player and current are dropped here; Forge keeps both.
	 */
	public FillBucketEvent(EntityPlayer player, ItemStack current, World world, MovingObjectPosition target) {
		this.world = world;
		this.target = target;
	}
}
