// Stand-in for the host (Forge for Minecraft 1.7.10), not the real Forge.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Keeps only an id and an amount; Forge's stack also carries an NBT tag, which isFluidEqual
 * compares.
 */
public class FluidStack {
	public int fluidID;
	public int amount;

	public FluidStack(Fluid fluid, int amount) {
		this(fluid.getID(), amount);
	}

	public FluidStack(int fluidID, int amount) {
		this.fluidID = fluidID;
		this.amount = amount;
	}

	public Fluid getFluid() {
		return FluidRegistry.getFluid(fluidID);
	}

	public String getLocalizedName() {
		return getFluid().getLocalizedName(this);
	}

	public FluidStack copy() {
		return new FluidStack(fluidID, amount);
	}

	public boolean isFluidEqual(FluidStack other) {
		return other != null && fluidID == other.fluidID;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound tag) {
		tag.func_74778_a("FluidName", FluidRegistry.getFluidName(fluidID));
		tag.func_74768_a("Amount", amount);
		return tag;
	}

	/** Null for a tag without a registered fluid name. */
	public static FluidStack loadFluidStackFromNBT(NBTTagCompound tag) {
		if (tag == null || FluidRegistry.getFluid(tag.func_74779_i("FluidName")) == null) {
			return null;
		}
		return new FluidStack(FluidRegistry.getFluid(tag.func_74779_i("FluidName")), tag.func_74762_e("Amount"));
	}

	@Override
	public String toString() {
		return amount + " mB " + FluidRegistry.getFluidName(fluidID);
	}
}
