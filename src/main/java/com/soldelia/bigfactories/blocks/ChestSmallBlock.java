/*
 * Small chest with texture letter s and a ChestSmallTE. It also overrides both item lookups to
 * return the item of BigFactories.chestSmallBlock, ignoring meta, random and fortune.
 */
package com.soldelia.bigfactories.blocks;

import com.soldelia.bigfactories.BigFactories;
import com.soldelia.bigfactories.tileentities.ChestSmallTE;

import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ChestSmallBlock extends ChestBlock {

	public ChestSmallBlock() {
		super("bigfactories_chestsmall", "s");
	}

	@Override
	public Item func_149650_a(int meta, Random rand, int fortune) {
		// Reads the static field set in BlocksRegister.register, so registration must have run
		// first.
		return Item.func_150898_a(BigFactories.chestSmallBlock);
	}
	
	@Override
    public Item func_149694_d(World world, int x, int y, int z)
    {
        return Item.func_150898_a(BigFactories.chestSmallBlock);
    }

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new ChestSmallTE();
	}

}
