/*
 * Water purifier: passes code wp, which is in MachineBlock's clay list so top and bottom use the
 * clay filler texture, and creates a MachWaterPurifierTE.
 */
package com.soldelia.bigfactories.blocks;

import com.soldelia.bigfactories.tileentities.MachWaterPurifierTE;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class MachWaterPurifierBlock extends MachineBlock {

	public MachWaterPurifierBlock() {
		super("bigfactories_machwaterpurifier", "wp");
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new MachWaterPurifierTE();
	}
	
}
