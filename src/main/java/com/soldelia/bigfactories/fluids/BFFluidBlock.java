package com.soldelia.bigfactories.fluids;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;

/**
 * Base for the mod's fluid blocks. The icons are named after the fluid:
 * "bigfactories:<fluid name>_still" and "_flow". They are also handed to the fluid, so tank gauges
 * can draw it.
 */
public class BFFluidBlock extends BlockFluidClassic {
	/**
	 * Both stay null until func_149651_a runs on the client.
	 */
	protected IIcon stillIcon;
	protected IIcon flowingIcon;

	public BFFluidBlock(Fluid fluid, Material material) {
		super(fluid, material);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconregister) {
		stillIcon = iconregister.func_94245_a("bigfactories:" + getFluid().getName() + "_still");
		flowingIcon = iconregister.func_94245_a("bigfactories:" + getFluid().getName() + "_flow");
		// The block's own default icon is the still surface.
		this.field_149761_L = stillIcon;
		// GuiTank draws nothing for a fluid without icons, so its gauges stay empty until this has
		// run.
		getFluid().setIcons(stillIcon, flowingIcon);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// Bottom (0) and top (1) show the still surface; the four sides show the flow.
		if (side == 0 || side == 1) {
			return stillIcon;
		}
		return flowingIcon;
	}
}
