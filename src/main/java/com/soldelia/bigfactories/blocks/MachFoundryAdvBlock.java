/*
 * Advanced foundry: passes code fad, which is not in MachineBlock's clay list, so top and bottom
 * use mach_fad_top_0; creates a MachFoundryAdvTE.
 */
package com.soldelia.bigfactories.blocks;

import com.soldelia.bigfactories.tileentities.MachFoundryAdvTE;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class MachFoundryAdvBlock extends MachineBlock {

	public MachFoundryAdvBlock() {
		super("bigfactories_machfoundryadv", "fad");
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new MachFoundryAdvTE();
	}
	
}
