// Stand-in for the host (Forge for Minecraft 1.7.10), not the real Forge.
package net.minecraftforge.fluids;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

/**
 * Constructors ignore their arguments; Forge's events keep the fluid, world and position.
 */
public class FluidEvent extends Event {
	public FluidEvent(FluidStack fluid, World world, int x, int y, int z) {
	}

	public static class FluidFillingEvent extends FluidEvent {
		public FluidFillingEvent(FluidStack fluid, World world, int x, int y, int z, IFluidTank tank, int amount) {
			super(fluid, world, x, y, z);
		}
	}

	public static class FluidDrainingEvent extends FluidEvent {
		public FluidDrainingEvent(FluidStack fluid, World world, int x, int y, int z, IFluidTank tank, int amount) {
			super(fluid, world, x, y, z);
		}
	}

	public static void fireEvent(FluidEvent event) {
		MinecraftForge.EVENT_BUS.post(event);
	}
}
