package com.soldelia.bigfactories.fluids;

import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.Fluid;

/**
 * Pure oil in the world; icons come from BFFluidBlock.
 */
public class PureOilBlock extends BFFluidBlock {

	/**
	 * Passes fluid and material to BFFluidBlock unchanged and adds no behaviour.
	 */
	public PureOilBlock(Fluid fluid, Material material) {
		super(fluid, material);
	}

}
