// Stand-in for the host (Forge for Minecraft 1.7.10), not the real Forge: a fluid's block (it does not flow here).
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockFluidClassic extends Block {
	protected final String fluidName;

	public BlockFluidClassic(Fluid fluid, Material material) {
		super(material);
		this.fluidName = fluid.getName();
	}

	public Fluid getFluid() {
		return FluidRegistry.getFluid(fluidName);
	}
}
