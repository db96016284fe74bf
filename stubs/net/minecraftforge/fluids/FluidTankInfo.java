// Stand-in for the host (Forge for Minecraft 1.7.10), not the real Forge.
package net.minecraftforge.fluids;

public class FluidTankInfo {
	public final FluidStack fluid;
	public final int capacity;

	public FluidTankInfo(IFluidTank tank) {
		this.fluid = tank.getFluid() == null ? null : tank.getFluid().copy();
		this.capacity = tank.getCapacity();
	}
}
