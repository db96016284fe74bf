package com.soldelia.bigfactories.fluids;

import net.minecraft.block.material.Material;
import net.minecraftforge.fluids.Fluid;

/**
 * Cacti syrup in the world; icons come from BFFluidBlock.
 */
public class CactiSyrupBlock extends BFFluidBlock {

	/**
	 * Passes fluid and material to BFFluidBlock unchanged and adds no behaviour.
	 */
	public CactiSyrupBlock(Fluid fluid, Material material) {
		super(fluid, material);
	}

}
