/*
 * Base block for the chests. It picks face textures from a letter given by each subclass and opens
 * GUI 0 when clicked. On removal it tells its ChestTE to notify its master, spills every stored
 * stack into the world and then defers to the parent. Subclasses only change the letter and the
 * tile entity type.
 */
package com.soldelia.bigfactories.blocks;

import com.soldelia.bigfactories.BigFactories;
import com.soldelia.bigfactories.tileentities.ChestTE;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class ChestBlock extends BlockContainer {
	/**
	 * Indexed [meta][face]. Column 0 is used for side 0, column 1 for side 1 and column 2 for
	 * every other side.
	 */
	private IIcon sides[][] = new IIcon[4][3];
	private String textureSd = "";

	private final Random random = new Random();

	public ChestBlock(String name, String sd) {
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
		// Paths are chest_<letter>_<face>_<row> plus BigFactories.tag64, and the loop below fills
		// only row 0. For ChestSmallBlock (letter s) that gives chest_s_top_0 for columns 0 and 1
		// and chest_s_sid_0 for column 2.
		this.field_149761_L = iconregister.func_94245_a("bigfactories:chest_" + this.textureSd + "_sid_0" + BigFactories.tag64);

		for (int i = 0; i < 1; i++) {
			sides[i][0] = iconregister.func_94245_a("bigfactories:chest_" + this.textureSd + "_top_" + i + BigFactories.tag64);
			sides[i][1] = iconregister.func_94245_a("bigfactories:chest_" + this.textureSd + "_top_" + i + BigFactories.tag64);
			sides[i][2] = iconregister.func_94245_a("bigfactories:chest_" + this.textureSd + "_sid_" + i + BigFactories.tag64);
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// Example: side 1 with meta 0 returns sides[0][1]. Sides 2 to 5 fall through to column 2.
		if (side == 1) {
			return sides[meta][1];
		} else if (side == 0) {
			return sides[meta][0];
		}
		return sides[meta][2];
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// Opens GUI id 0 on whichever side this runs and returns true to report the click as
		// handled.
		player.openGui(BigFactories.instance, 0, world, x, y, z);
		return true;
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new ChestTE();
	}
	

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		// The master is notified before the contents are dropped. A null tile entity skips the
		// notification, the drops and the neighbour update, but the parent call at the end still
		// runs.
		ChestTE tileEntity = (ChestTE) world.func_147438_o(x, y, z);

		if (tileEntity != null) {
			tileEntity.notifyMasterBreak();
			// drop the inventory contents in randomly sized stacks
			for (int j = 0; j < tileEntity.func_70302_i_(); j++) {
				ItemStack itemstack = tileEntity.func_70301_a(j);

				if (itemstack != null) {
					// Each stack gets one random spawn point, 0.1 to just under 0.7 from the block
					// corner on each axis, shared by all its pieces.
					float offsetX = this.random.nextFloat() * 0.6F + 0.1F;
					float offsetY = this.random.nextFloat() * 0.6F + 0.1F;
					float offsetZ = this.random.nextFloat() * 0.6F + 0.1F;

					while (itemstack.field_77994_a > 0) {
						// Pieces are 10 to 30 items, clamped to what is left. A stack of 45 could
						// leave as 23 and then 22.
						int dropSize = this.random.nextInt(21) + 10;

						if (dropSize > itemstack.field_77994_a) {
							dropSize = itemstack.field_77994_a;
						}

						// The loop subtracts from itemstack itself, and that is what ends it. Any
						// NBT on the source is applied to every piece.
						itemstack.field_77994_a -= dropSize;
						EntityItem entityitem = new EntityItem(world, (x + offsetX), (y + offsetY), (z + offsetZ), new ItemStack(
								itemstack.func_77973_b(), dropSize, itemstack.func_77960_j()));

						if (itemstack.func_77942_o()) {
							entityitem.func_92059_d().func_77982_d((NBTTagCompound) itemstack.func_77978_p().func_74737_b());
						}

						// Each velocity is Gaussian with spread 0.025, and the vertical one gets
						// an extra 0.1.
						float spread = 0.025F;
						entityitem.field_70159_w = ((float) this.random.nextGaussian() * spread);
						entityitem.field_70181_x = (((float) this.random.nextGaussian() * spread) + 0.1F);
						entityitem.field_70179_y = ((float) this.random.nextGaussian() * spread);
						world.func_72838_d(entityitem);
					}

				}
			}
			world.func_147453_f(x, y, z, block);
		}
		super.func_149749_a(world, x, y, z, block, meta);
	}

}
