/*
 * Client-side screen for a MachineTE, built on a BFMachineContainer, that redraws everything from
 * the tile's fields on every frame. The foreground shows the machine type as a centred title and a
 * one-line status. The background draws the texture, then the recipe progress, fuel and energy
 * bars, a 2x4 grid of storage indicators and eight fluid tanks. Button clicks only send the button
 * id to the server through MachineButtonClickMH, so any change caused by a click shows up here
 * only once the tile's fields change.
 */
package com.soldelia.bigfactories.gui;

import com.soldelia.bigfactories.BigFactories;
import com.soldelia.bigfactories.packethandlers.MachineButtonClickMH;
import com.soldelia.bigfactories.tileentities.MachineTE;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class BFMachineGui extends GuiContainer {

	private static final ResourceLocation machineGuiTextures = new ResourceLocation("bigfactories", "textures/gui/machinegui.png");

	private MachineTE tileMachine;

	public GuiTank[] guiTanks = new GuiTank[8];

	public BFMachineGui(InventoryPlayer invPlayer, MachineTE tile) {
		super(new BFMachineContainer(invPlayer, tile));
		tileMachine = tile;
		// The screen is 216 by 220 pixels, and these sizes are used to centre both the background
		// and the title.
		field_146999_f = 216;
		field_147000_g = 220;
		// The left tanks sit at x 25, 40, 55 and 70, and the right ones at 140 to 185, each 10 by
		// 40. The array index is the index passed to getInnerFluidStack.
		for (int i = 0; i < 4; i++) {
			guiTanks[i] = new GuiTank(25 + i * 15, 82, 10, 40);
		}
		for (int i = 4; i < 8; i++) {
			guiTanks[i] = new GuiTank(140 + (i - 4) * 15, 82, 10, 40);
		}
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// One row below the "FACTORY:" line (y 135). The ids are what MachineTE.guiButtonClick
		// acts on: 1 turns the machine on or off, 2 steps its action, 3 rebuilds the multiblock.
		this.field_146292_n.add(new GuiButton(1, this.field_147003_i + 25, this.field_147009_r + 147, 50, 20, "ON/OFF"));
		this.field_146292_n.add(new GuiButton(2, this.field_147003_i + 80, this.field_147009_r + 147, 50, 20, "STEP"));
		this.field_146292_n.add(new GuiButton(3, this.field_147003_i + 135, this.field_147009_r + 147, 56, 20, "REBUILD"));
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		String string = tileMachine.machineType.toString();
		field_146289_q.func_78276_b(string, field_146999_f / 2 - this.field_146289_q.func_78256_a(string) / 2, 6, 4210752);
		String info = "";
		// The checks run in priority order, so a machine that is not formed never reports off or
		// missing energy. An action outside 0 to 3 leaves the text empty, and the line then reads
		// just "FACTORY: ".
		if (!tileMachine.isFormed) {
			info = "not formed, size "+tileMachine.machineType.width+"x"+tileMachine.machineType.height+"x"+tileMachine.machineType.depth;
		} else if (!tileMachine.isActive()) {
			info = "turned off";
		} else if (tileMachine.energyMissing) {
			info = "energy missing";
		} else {
			switch (tileMachine.getAction()) {
			case 0:
				info = "stand by";
				break;
			case 1:
				info = "loading material";
				break;
			case 2:
				info = "working";
				break;
			case 3:
				info = "unloading product";
				break;
			}
		}
		field_146289_q.func_78276_b("FACTORY: "+info, 25, 135, 4210752);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		field_146297_k.func_110434_K().func_110577_a(machineGuiTextures);
		int left = (this.field_146294_l - field_146999_f) / 2;
		int top = (this.field_146295_m - field_147000_g) / 2;
		this.func_73729_b(left, top, 0, 0, field_146999_f, field_147000_g);
		//render scaled recipeProgress
		if (tileMachine.recipeProgress > 0) {
			int progressScaled = getProgressScaled(35);
			// The bar is drawn progressScaled+1 pixels wide, so it spans 1 to 36. For example,
			// progress 50 of 100 gives 17, which is drawn 18 wide.
			func_73729_b(left+93, top+54, 216, 120, progressScaled+1, 16);
		}
		if (tileMachine.burnActual > 0) {
			int burnScaled = getBurnRemainingScaled(27);
			// The bar grows upward from a fixed bottom edge at top+113. For example, burnScaled 13
			// draws from top+100 using texture v 94.
			func_73729_b(left+95, top+86+27-burnScaled, 216, 107-burnScaled, 26, burnScaled);
		}
		if (tileMachine.energy.getEnergyStored() > 0) {
			int energyScaled = getEnergyRemainingScaled(30);
			// This works like the fuel bar, 30 wide with its bottom edge at top+53.
			func_73729_b(left+95, top+23+30-energyScaled, 216, 177-energyScaled, 30, energyScaled);
		}
		// Slot index j+i*4 runs from 0 to 7 across two rows of four. A present storage shows ok,
		// and a needed but absent one shows not ok. Slot 1 counts as covered when slot 5 is
		// present.
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 4; j++) {
				int x = left+88+j*16;
				int y = top+186+i*12;
				if (tileMachine.storageHave[j+i*4]) {
					drawOk(x,y);
				} else if (tileMachine.machineType.storageNeed[j+i*4] && !(j+i*4 == 1 && tileMachine.storageHave[5])) {
					drawNotOk(x,y);
				} else {
					drawNothing(x,y);
				}
			}
		}
		for (int i = 0; i < 8; i++) {
			if (guiTanks[i] != null) {
				if (tileMachine.getInnerFluidStack(i) != null) {
					// A 64000 mB stack fills the full 40 px. For example, 32000 mB gives 20 px.
					float fillHeight = (tileMachine.getInnerFluidStack(i).amount/64000.0f)*40f;
					guiTanks[i].render(tileMachine.getInnerFluidStack(i), (int)fillHeight, this.field_147003_i, this.field_147009_r);
				} else {
					// A tank with no fluid is still rendered, using a zero-amount lava stack at
					// height 0.
					guiTanks[i].render(new FluidStack(FluidRegistry.LAVA, 0), 0, this.field_147003_i, this.field_147009_r);
				}
			}
		}
	}

	/**
	 * The three 10x10 indicator icons sit side by side in the texture at u 216, 226 and 236.
	 */
	private void drawOk(int x, int y) {
		func_73729_b(x, y, 216, 136, 10, 10);
	}
	private void drawNotOk(int x, int y) {
		func_73729_b(x, y, 216+10, 136, 10, 10);
	}
	private void drawNothing(int x, int y) {
		func_73729_b(x, y, 216+20, 136, 10, 10);
	}

	private int getProgressScaled(int scale) {
		// A length of zero or less is written back to the tile as 1, which prevents division by
		// zero. The result is clamped to scale.
		if (tileMachine.recipeLength <= 0) tileMachine.recipeLength = 1;
		int i = tileMachine.recipeProgress * scale / tileMachine.recipeLength;
		return i < scale ? i : scale;
	}

	private int getBurnRemainingScaled(int scale) {
		// A maximum fuel of zero shows no bar rather than dividing by zero.
		if (tileMachine.machineType.maxFuel == 0) return 0;
		int i = tileMachine.burnActual * scale / tileMachine.machineType.maxFuel;
		// Any remaining fuel shows at least 1 px. For example, 1 of 100 with scale 27 gives 0,
		// which is raised to 1.
		if (i <= 0 && tileMachine.burnActual > 0) i = 1;
		return i < scale ? i : scale;
	}

	private int getEnergyRemainingScaled(int scale) {
		if (tileMachine.energy.getMaxEnergyStored() == 0) return 0;
		int i = tileMachine.energy.getEnergyStored() * scale / tileMachine.energy.getMaxEnergyStored();
		// A nonzero amount of energy that rounds down to 0 is shown as 1 px.
		if (i <= 0 && tileMachine.energy.getEnergyStored() > 0) i = 1;
		return i < scale ? i : scale;
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		if (tileMachine != null) {
			// The server decides what the button id does, and nothing changes on the client here.
			BigFactories.instance.netHandler.sendToServer(new MachineButtonClickMH.MachineButtonClicMessage(button.field_146127_k));
		}
	}
}
