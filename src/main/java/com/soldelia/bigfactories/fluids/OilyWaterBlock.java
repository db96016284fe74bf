package com.soldelia.bigfactories.fluids;

import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.Fluid;

/**
 * Oily water in the world; icons come from BFFluidBlock.
 */
public class OilyWaterBlock extends BFFluidBlock {

	/**
	 * Passes fluid and material to BFFluidBlock unchanged and adds no behaviour.
	 */
	public OilyWaterBlock(Fluid fluid, Material material) {
		super(fluid, material);
	}

}
