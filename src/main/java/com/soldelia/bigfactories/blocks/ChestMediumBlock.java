/*
 * Medium chest: passes texture letter m to ChestBlock and gives each placed block a ChestMediumTE;
 * everything else is inherited.
 */
package com.soldelia.bigfactories.blocks;

import com.soldelia.bigfactories.tileentities.ChestMediumTE;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ChestMediumBlock extends ChestBlock {

	public ChestMediumBlock() {
		super("bigfactories_chestmedium", "m");
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new ChestMediumTE();
	}

}
