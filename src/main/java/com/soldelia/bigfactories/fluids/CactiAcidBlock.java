package com.soldelia.bigfactories.fluids;

import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.Fluid;

/**
 * Cacti acid in the world; icons come from BFFluidBlock.
 */
public class CactiAcidBlock extends BFFluidBlock {

	/**
	 * Passes fluid and material to BFFluidBlock unchanged and adds no behaviour.
	 */
	public CactiAcidBlock(Fluid fluid, Material material) {
		super(fluid, material);
	}

}
