/*
 * Fermenter machine: passes code fer, which is in MachineBlock's clay list so top and bottom use
 * the clay filler texture, and creates a MachFermenterTE.
 */
package com.soldelia.bigfactories.blocks;

import com.soldelia.bigfactories.tileentities.MachFermenterTE;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class MachFermenterBlock extends MachineBlock {

	public MachFermenterBlock() {
		super("bigfactories_machfermenter", "fer");
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new MachFermenterTE();
	}
	
}
