/*
 * Foundry machine with code fou, which is not in MachineBlock's clay list, so its top and bottom
 * use mach_fou_top_0. It creates a MachFoundryTE. It overrides both item lookups to return the
 * item of BigFactories.machFoundryBlock whatever the meta, random or fortune, so
 * BlocksRegister.register must have run first.
 */
package com.soldelia.bigfactories.blocks;

import com.soldelia.bigfactories.BigFactories;
import com.soldelia.bigfactories.tileentities.MachFoundryTE;

import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class MachFoundryBlock extends MachineBlock {

	public MachFoundryBlock() {
		super("bigfactories_machfoundry", "fou");
	}
	
	@Override
	public Item func_149650_a(int meta, Random rand, int fortune) {
		return Item.func_150898_a(BigFactories.machFoundryBlock);
	}
	

	@Override
    public Item func_149694_d(World world, int x, int y, int z)
    {
        return Item.func_150898_a(BigFactories.machFoundryBlock);
    }
	
	
	
	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new MachFoundryTE();
	}

}
