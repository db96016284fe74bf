/*
 * Filler block that keeps FillerBlock's textures and break notification but creates an
 * EnergyConnectorTE for each placed block.
 */
package com.soldelia.bigfactories.blocks;

import com.soldelia.bigfactories.tileentities.EnergyConnectorTE;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class EnergyConnectorBlock extends FillerBlock {

	public EnergyConnectorBlock(String name, String sd) {
		super(name, sd);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new EnergyConnectorTE();
	}

}
