/*
 * Base block for the machines. It picks face textures from a code given by each subclass, lets the
 * MachineTE react to a click before opening GUI 2, and on removal cancels the machine's
 * multiblock, spills its inventory and then calls the parent. The base creates no tile entity;
 * each subclass overrides func_149915_a to supply its own MachineTE type.
 */
package com.soldelia.bigfactories.blocks;

import com.soldelia.bigfactories.BigFactories;
import com.soldelia.bigfactories.tileentities.MachineTE;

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

public class MachineBlock extends BlockContainer {
	/**
	 * Indexed [meta][face]. Column 0 is used for side 0, column 1 for side 1 and column 2 for all
	 * others; rows 0 to 2 are filled.
	 */
	private IIcon sides[][] = new IIcon[4][3];
	private String textureSd = "";

	private final Random random = new Random();

	public MachineBlock(String name, String sd) {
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
		this.field_149761_L = iconregister.func_94245_a("bigfactories:mach_" + this.textureSd + "_sid_0" + BigFactories.tag64);

		// Three rows let meta 0, 1 and 2 show mach_<code>_sid_0, _sid_1 and _sid_2 on the sides.
		// Top and bottom stay the same for every row.
		for (int i = 0; i < 3; i++) {
			// these machines use the clay filler texture on top and bottom
			if(textureSd == "bl" || textureSd == "dis" || textureSd == "fer" || textureSd == "op" || textureSd == "wp") {
				sides[i][0] = iconregister.func_94245_a("bigfactories:filler_" + "c" + "_top_" + 0 + BigFactories.tag64);
				sides[i][1] = iconregister.func_94245_a("bigfactories:filler_" + "c" + "_top_" + 0 + BigFactories.tag64);
			} else {
				sides[i][0] = iconregister.func_94245_a("bigfactories:mach_" + this.textureSd + "_top_" + 0 + BigFactories.tag64);
				sides[i][1] = iconregister.func_94245_a("bigfactories:mach_" + this.textureSd + "_top_" + 0 + BigFactories.tag64);
			}
				
			sides[i][2] = iconregister.func_94245_a("bigfactories:mach_" + this.textureSd + "_sid_" + i + BigFactories.tag64);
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
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		// onBlockActivated runs only when world.field_72995_K is false and the tile entity is a
		// MachineTE. The GUI call below runs either way.
		if (!world.field_72995_K) {
			TileEntity mte = world.func_147438_o(x, y, z);
			if (mte != null && mte instanceof MachineTE) {
				((MachineTE) mte).onBlockActivated();
			}
		}
		// Machines open GUI id 2, whereas ChestBlock opens id 0.
		player.openGui(BigFactories.instance, 2, world, x, y, z);

		return true;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		// Returns null here; every machine subclass in this package overrides this to create its
		// own tile entity.
		return null;
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		MachineTE tileEntity = (MachineTE) world.func_147438_o(x, y, z);

		if (tileEntity != null) {
			// The multiblock is cancelled before the inventory is dropped. A null tile entity
			// skips both of those and the neighbour update, while the parent call still runs.
			tileEntity.cancelMultiblock();
			// drop the inventory contents in randomly sized stacks
			for (int j = 0; j < tileEntity.func_70302_i_(); j++) {
				ItemStack itemstack = tileEntity.func_70301_a(j);

				if (itemstack != null) {
					// One spawn point per stack, 0.1 to just under 0.7 from the block corner on
					// each axis.
					float offsetX = this.random.nextFloat() * 0.6F + 0.1F;
					float offsetY = this.random.nextFloat() * 0.6F + 0.1F;
					float offsetZ = this.random.nextFloat() * 0.6F + 0.1F;

					while (itemstack.field_77994_a > 0) {
						// Each piece is 10 to 30 items, clamped to the remainder. A stack of 12
						// leaves whole if the roll is 12 or more, otherwise as 10 and 2 or as 11
						// and 1.
						int dropSize = this.random.nextInt(21) + 10;

						if (dropSize > itemstack.field_77994_a) {
							dropSize = itemstack.field_77994_a;
						}

						itemstack.field_77994_a -= dropSize;
						EntityItem entityitem = new EntityItem(world, (x + offsetX), (y + offsetY), (z + offsetZ), new ItemStack(
								itemstack.func_77973_b(), dropSize, itemstack.func_77960_j()));

						// Any NBT on the source stack is applied to each piece spawned from it.
						if (itemstack.func_77942_o()) {
							entityitem.func_92059_d().func_77982_d((NBTTagCompound) itemstack.func_77978_p().func_74737_b());
						}

						float spread = 0.025F;
						// Each velocity is Gaussian with spread 0.025, and the vertical one gets
						// an extra 0.1.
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
