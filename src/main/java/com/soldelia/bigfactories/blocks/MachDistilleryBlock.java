/*
 * Distillery machine: passes code dis, which is in MachineBlock's clay list so top and bottom use
 * the clay filler texture, and creates a MachDistilleryTE.
 */
package com.soldelia.bigfactories.blocks;

import com.soldelia.bigfactories.tileentities.MachDistilleryTE;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class MachDistilleryBlock extends MachineBlock {

	public MachDistilleryBlock() {
		super("bigfactories_machdistillery", "dis");
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new MachDistilleryTE();
	}
	
}
