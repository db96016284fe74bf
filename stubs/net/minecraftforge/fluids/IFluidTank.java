// Stand-in for the host (Forge for Minecraft 1.7.10), not the real Forge.
package net.minecraftforge.fluids;

public interface IFluidTank {
	FluidStack getFluid();

	int getCapacity();
}
