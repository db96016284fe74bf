// Stand-in for the host (Forge for Minecraft 1.7.10), not the real Forge. There are no translation files, so
// a localized name is the unlocalized one.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;

public class Fluid {
	protected final String fluidName;
	protected String unlocalizedName;
	protected IIcon stillIcon;

	public Fluid(String fluidName) {
		this.fluidName = fluidName.toLowerCase();
		this.unlocalizedName = fluidName;
	}

	public String getName() {
		return fluidName;
	}

	public int getID() {
		return FluidRegistry.getFluidID(fluidName);
	}

	/**
	 * Ignored here, as is setBlock's block; Forge stores both.
	 */
	public Fluid setViscosity(int viscosity) {
		return this;
	}

	public Fluid setBlock(Block block) {
		return this;
	}

	public Fluid setUnlocalizedName(String unlocalizedName) {
		this.unlocalizedName = unlocalizedName;
		return this;
	}

	public String getUnlocalizedName() {
		return "fluid." + unlocalizedName;
	}

	public String getLocalizedName(FluidStack stack) {
		return getUnlocalizedName();
	}

	public int getLuminosity() {
		return 0;
	}

	public Fluid setIcons(IIcon stillIcon, IIcon flowingIcon) {
		this.stillIcon = stillIcon;
		return this;
	}

	public IIcon getIcon() {
		return stillIcon;
	}
}
