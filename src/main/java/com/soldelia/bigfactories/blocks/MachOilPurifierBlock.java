/*
 * Oil purifier: passes code op, which is in MachineBlock's clay list so top and bottom use the
 * clay filler texture, and creates a MachOilPurifierTE.
 */
package com.soldelia.bigfactories.blocks;

import com.soldelia.bigfactories.tileentities.MachOilPurifierTE;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class MachOilPurifierBlock extends MachineBlock {

	public MachOilPurifierBlock() {
		super("bigfactories_machoilpurifier", "op");
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new MachOilPurifierTE();
	}
	
}
