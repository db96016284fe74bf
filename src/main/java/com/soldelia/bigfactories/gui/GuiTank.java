package com.soldelia.bigfactories.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.IIcon;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

/**
 * A fluid gauge: a rectangle, relative to the screen's top-left corner, that is filled from its
 * bottom edge with the fluid's still icon.
 */
@SideOnly(Side.CLIENT)
public class GuiTank extends Gui {
	/**
	 * Offsets added to guiLeft and guiTop when drawing.
	 */
	private int x;
	private int y;
	private int width;
	private int height;

	public GuiTank(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Draws the fluid over the bottom filledHeight pixels, clamped to the gauge height. Nothing is
	 * drawn for a null stack, a fluid the client does not know, a fluid without an icon, or a
	 * height of 0 or less.
	 */
	public void render(FluidStack fluidStack, int filledHeight, int guiLeft, int guiTop) {
		if (fluidStack == null || filledHeight <= 0) {
			return;
		}
		Fluid fluid = fluidStack.getFluid();
		if (fluid == null) {
			return;
		}
		IIcon icon = fluid.getIcon();
		if (icon == null) {
			return;
		}
		// A larger height is cut so the fluid never draws above the gauge's top edge.
		if (filledHeight > height) {
			filledHeight = height;
		}

		// Fluid icons live on the block atlas.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(TextureMap.field_110575_b);

		int left = guiLeft + x;
		int bottom = guiTop + y + height;
		// The icon is drawn in pieces of at most 16 pixels, stacked upward from the bottom edge.
		int drawn = 0;
		while (drawn < filledHeight) {
			// Example: filledHeight 40 draws pieces of 16, 16 and 8, reaching 40 pixels above the
			// bottom.
			int piece = filledHeight - drawn;
			if (piece > 16) {
				piece = 16;
			}
			// The piece's top edge is bottom - drawn - piece; the whole icon fills width by piece
			// pixels.
			func_94065_a(left, bottom - drawn - piece, icon, width, piece);
			drawn += piece;
		}
	}
}
