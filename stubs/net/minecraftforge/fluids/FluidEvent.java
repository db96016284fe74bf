// Stand-in for the host (Forge for Minecraft 1.7.10), not the real Forge.
package net.minecraftforge.fluids;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public class FluidEvent extends Event {
	public final FluidStack fluid;
	public final World world;
	public final int x;
	public final int y;
	public final int z;

	public FluidEvent(FluidStack fluid, World world, int x, int y, int z) {
		this.fluid = fluid;
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static class FluidFillingEvent extends FluidEvent {
		public final IFluidTank tank;
		public final int amount;

		public FluidFillingEvent(FluidStack fluid, World world, int x, int y, int z, IFluidTank tank, int amount) {
			super(fluid, world, x, y, z);
			this.tank = tank;
			this.amount = amount;
		}
	}

	public static class FluidDrainingEvent extends FluidEvent {
		public final IFluidTank tank;
		public final int amount;

		public FluidDrainingEvent(FluidStack fluid, World world, int x, int y, int z, IFluidTank tank, int amount) {
			super(fluid, world, x, y, z);
			this.tank = tank;
			this.amount = amount;
		}
	}

	public static void fireEvent(FluidEvent event) {
		MinecraftForge.EVENT_BUS.post(event);
	}
}
