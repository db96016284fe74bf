// Stand-in for the host (Forge for Minecraft 1.7.10), not the real Forge: one fluid up to a capacity.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Unlike Forge, no tile entity is kept, so fill and drain post no events.
 */
public class FluidTank implements IFluidTank {
	protected FluidStack fluid;
	protected int capacity;

	public FluidTank(int capacity) {
		this.capacity = capacity;
	}

	public FluidStack getFluid() {
		return fluid;
	}

	public int getFluidAmount() {
		return fluid == null ? 0 : fluid.amount;
	}

	public int getCapacity() {
		return capacity;
	}

	public FluidTankInfo getInfo() {
		return new FluidTankInfo(this);
	}

	/** Takes as much of the offer as fits, and only the fluid already held (any fluid when empty). */
	public int fill(FluidStack resource, boolean doFill) {
		if (resource == null || (fluid != null && !fluid.isFluidEqual(resource))) {
			return 0;
		}
		int filled = Math.min(capacity - getFluidAmount(), resource.amount);
		if (doFill && filled > 0) {
			if (fluid == null) {
				fluid = new FluidStack(resource.fluidID, 0);
			}
			fluid.amount += filled;
		}
		return filled;
	}

	public FluidStack drain(int maxDrain, boolean doDrain) {
		if (fluid == null) {
			return null;
		}
		FluidStack drained = new FluidStack(fluid.fluidID, Math.min(maxDrain, fluid.amount));
		if (doDrain) {
			fluid.amount -= drained.amount;
			if (fluid.amount <= 0) {
				fluid = null;
			}
		}
		return drained;
	}

	/** A tag that says "Empty" leaves the fluid held as it was. */
	public FluidTank readFromNBT(NBTTagCompound tag) {
		if (!tag.func_74764_b("Empty")) {
			fluid = FluidStack.loadFluidStackFromNBT(tag);
		}
		return this;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound tag) {
		if (fluid != null) {
			fluid.writeToNBT(tag);
		} else {
			tag.func_74778_a("Empty", "");
		}
		return tag;
	}
}
