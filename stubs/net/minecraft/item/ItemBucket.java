// Stand-in for the host (Minecraft 1.7.10), not the real game.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBucket extends Item {
	public ItemBucket(Block containedBlock) {
		func_77625_d(1);
	}
}
