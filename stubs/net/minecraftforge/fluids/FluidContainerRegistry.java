// Stand-in for the host (Forge for Minecraft 1.7.10), not the real Forge: filled containers with their fluid.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class FluidContainerRegistry {
	public static final int BUCKET_VOLUME = 1000;
	/** Each entry: the fluid, the filled container, the empty container. */
	public static final List<Object[]> containers = new ArrayList<Object[]>();

	public static boolean registerFluidContainer(Fluid fluid, ItemStack filledContainer, ItemStack emptyContainer) {
		containers.add(new Object[] {new FluidStack(fluid, BUCKET_VOLUME), filledContainer, emptyContainer});
		return true;
	}
}
