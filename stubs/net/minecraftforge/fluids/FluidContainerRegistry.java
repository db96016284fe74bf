// Stand-in for the host (Forge for Minecraft 1.7.10), not the real Forge. Nothing here reads filled containers
// back, so registering one keeps nothing.
package net.minecraftforge.fluids;

import net.minecraft.item.ItemStack;

public class FluidContainerRegistry {
	public static boolean registerFluidContainer(Fluid fluid, ItemStack filledContainer, ItemStack emptyContainer) {
		return true;
	}
}
