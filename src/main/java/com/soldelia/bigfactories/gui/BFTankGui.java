/*
 * Client-side screen for a TankTE that shows its storage type, fluid name and amount (or "Empty")
 * and a tank gauge scaled to capacity. Its values come from the tile fields that BFTankContainer
 * updates on the client. Each of the five buttons only sends its id to the server through
 * StorageButtonClickMH.
 */
package com.soldelia.bigfactories.gui;

import com.soldelia.bigfactories.BigFactories;
import com.soldelia.bigfactories.packethandlers.StorageButtonClickMH;
import com.soldelia.bigfactories.tileentities.TankTE;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class BFTankGui extends GuiContainer {

	private static final ResourceLocation chestGuiTextures = new ResourceLocation("bigfactories", "textures/gui/bfchestgui.png");

	private TankTE tankTE;

	private GuiTank guitank;

	public BFTankGui(InventoryPlayer invPlayer, TankTE tile) {
		super(new BFTankContainer(invPlayer, tile));
		tankTE = tile;
		// The gauge height of 58 matches the scale used for the fill height.
		guitank = new GuiTank(8, 17, 16, 58);
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// Buttons use ids 1 to 5 in two columns at x 100 and 135 and rows at y 15, 37 and 59. The
		// ids are all the server receives.
		this.field_146292_n.add(new GuiButton(1, field_147003_i+100, field_147009_r+(12+3), 35, 20, "CLEAR"));
		this.field_146292_n.add(new GuiButton(2, field_147003_i+100, field_147009_r+(12+25), 35, 20, "IN"));
		this.field_146292_n.add(new GuiButton(3, field_147003_i+135, field_147009_r+(12+25), 35, 20, "FUEL"));
		this.field_146292_n.add(new GuiButton(4, field_147003_i+100, field_147009_r+(12+47), 35, 20, "OUT 1"));
		this.field_146292_n.add(new GuiButton(5, field_147003_i+135, field_147009_r+(12+47), 35, 20, "OUT 2"));
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		field_146289_q.func_78276_b(tankTE.storageType.toString(), 8, 6, 4210752);
		// Both the stack and its fluid must be present before the name is read.
		if (tankTE.getFluid() != null && tankTE.getFluid().getFluid() != null) {
			field_146289_q.func_78276_b(tankTE.getFluid().getLocalizedName(), 30, 30, 4210752);
			field_146289_q.func_78276_b(Integer.toString(tankTE.getFluidAmount())+" mB", 30, 50, 4210752);
		} else {
			field_146289_q.func_78276_b("Empty", 40, 30, 4210752);
		}
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		field_146297_k.func_110434_K().func_110577_a(chestGuiTextures);
		int left = (this.field_146294_l - field_146999_f) / 2;
		int top = (this.field_146295_m - field_147000_g) / 2;
		this.func_73729_b(left, top, 0, 0, field_146999_f, field_147000_g);
		// The fill is scaled to the tank's capacity. For example, 4000 of 16000 mB gives 14.5,
		// which is drawn as 14 px of 58.
		float fillHeight = ((float)tankTE.getFluidAmount()/tankTE.getCapacity())*58;
		guitank.render(tankTE.getFluid(), (int)fillHeight, this.field_147003_i, this.field_147009_r);
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		if (tankTE != null) {
				BigFactories.instance.netHandler.sendToServer(new StorageButtonClickMH.StorageButtonClicMessage(button.field_146127_k));
		}
	}
}
