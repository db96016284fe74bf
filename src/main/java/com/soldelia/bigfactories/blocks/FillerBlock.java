/*
 * Plain structure block with a tile entity. It picks textures from a letter passed in and reports
 * a tile entity for every metadata. On removal it only tells its FillerTE to notify its master
 * before the parent runs; unlike the chests and machines, it drops no stored items. Its fields are
 * protected so FillerExtBlock can refill the same texture table.
 */
package com.soldelia.bigfactories.blocks;

import com.soldelia.bigfactories.BigFactories;
import com.soldelia.bigfactories.tileentities.FillerTE;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class FillerBlock extends Block implements ITileEntityProvider {
	protected IIcon sides[][] = new IIcon[4][3];
	protected String textureSd = "";

	protected final Random random = new Random();

	public FillerBlock(String name, String sd) {
		super(Material.field_151576_e);
		func_149663_c(name);
		func_149711_c(5.0F);
		func_149672_a(field_149766_f);
		this.func_149647_a(BigFactories.creativeTab);

		this.textureSd = sd;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconregister) {
		this.field_149761_L = iconregister.func_94245_a("bigfactories:filler_" + this.textureSd + "_sid_0" + BigFactories.tag64);

		// Two rows are filled and both use filler_<letter>_top_0 for columns 0 and 1. They differ
		// only in the side texture, so meta 1 shows filler_<letter>_sid_1 on the sides.
		for (int i = 0; i < 2; i++) {
			sides[i][0] = iconregister.func_94245_a("bigfactories:filler_" + this.textureSd + "_top_" + 0 + BigFactories.tag64);
			sides[i][1] = iconregister.func_94245_a("bigfactories:filler_" + this.textureSd + "_top_" + 0 + BigFactories.tag64);
			sides[i][2] = iconregister.func_94245_a("bigfactories:filler_" + this.textureSd + "_sid_" + i + BigFactories.tag64);
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		if (side == 1) {
			return sides[meta][1];
		} else if (side == 0) {
			return sides[meta][0];
		}
		return sides[meta][2];
	}

	@Override
	public boolean hasTileEntity(int metadata) {
		return true;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		 return new FillerTE();
	}
	
	@Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
    {
		FillerTE tileEntity = (FillerTE) world.func_147438_o(x, y, z);

		if (tileEntity != null) {
			// notifyMasterBreak runs before the parent's handling, and a null tile entity skips
			// it.
			tileEntity.notifyMasterBreak();
		}
		super.func_149749_a(world, x, y, z, block, meta);
    }
}
