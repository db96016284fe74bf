/*
 * Large chest: passes texture letter l to ChestBlock and gives each placed block a ChestLargeTE;
 * everything else is inherited.
 */
package com.soldelia.bigfactories.blocks;

import com.soldelia.bigfactories.tileentities.ChestLargeTE;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ChestLargeBlock extends ChestBlock {

	public ChestLargeBlock() {
		super("bigfactories_chestlarge", "l");
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new ChestLargeTE();
	}

}
