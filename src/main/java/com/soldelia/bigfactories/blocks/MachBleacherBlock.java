/*
 * Bleacher machine: passes code bl, which is in MachineBlock's clay list so top and bottom use the
 * clay filler texture, and creates a MachBleacherTE.
 */
package com.soldelia.bigfactories.blocks;

import com.soldelia.bigfactories.tileentities.MachBleacherTE;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class MachBleacherBlock extends MachineBlock {

	public MachBleacherBlock() {
		super("bigfactories_machbleacher", "bl");
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new MachBleacherTE();
	}
	
}
