/*
 * Client-side screen for a ChestTE. It wraps a BFChestContainer around the player inventory and
 * the tile, draws the background with one slot strip per four slots of chestSize, and labels the
 * panel with the storage type. The five buttons, ids 1 to 5, have no local action: a click only
 * sends the button id to the server in a StorageButtonClicMessage.
 */
package com.soldelia.bigfactories.gui;

import com.soldelia.bigfactories.BigFactories;
import com.soldelia.bigfactories.packethandlers.StorageButtonClickMH;
import com.soldelia.bigfactories.tileentities.ChestTE;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class BFChestGui extends GuiContainer {

    private static final ResourceLocation chestGuiTextures = new ResourceLocation("bigfactories", "textures/gui/bfchestgui.png");
    private ChestTE chestTE;

    public BFChestGui(InventoryPlayer invPlayer, ChestTE tile) {

        super(new BFChestContainer(invPlayer, tile));
        chestTE = tile;

    }

    public void func_73866_w_() {

        super.func_73866_w_();

        // Buttons are placed relative to field_147003_i and field_147009_r. Rows sit at 15, 37 and
        // 59, which are 22 pixels apart. Columns sit at 100 and 135, so the 35-wide buttons touch
        // edge to edge.
        this.field_146292_n.add(new GuiButton(1, this.field_147003_i + 100, this.field_147009_r + 15, 35, 20, "CLEAR"));
        this.field_146292_n.add(new GuiButton(2, this.field_147003_i + 100, this.field_147009_r + 37, 35, 20, "IN"));
        this.field_146292_n.add(new GuiButton(3, this.field_147003_i + 135, this.field_147009_r + 37, 35, 20, "FUEL"));
        this.field_146292_n.add(new GuiButton(4, this.field_147003_i + 100, this.field_147009_r + 59, 35, 20, "OUT 1"));
        this.field_146292_n.add(new GuiButton(5, this.field_147003_i + 135, this.field_147009_r + 59, 35, 20, "OUT 2"));
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {

        // Draws the storage type's toString at offset (8, 6) inside the panel.
        field_146289_q.func_78276_b(chestTE.storageType.toString(), 8, 6, 4210752);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(chestGuiTextures);
        // Centers the background by halving the gap between the screen size and the panel size.
        int guiLeft = (this.field_146294_l - this.field_146999_f) / 2;
        int guiTop = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(guiLeft, guiTop, 0, 0, this.field_146999_f, this.field_147000_g);

        // Integer division drops any remainder. A chestSize of 12 gives 3 strips at y offsets 20,
        // 38 and 56, while 10 gives only 2.
        int lines = chestTE.chestSize / 4;

        for (int j = 0; j < lines; j++) {
            // Each strip is 72 pixels wide, matching four 18-pixel cells, and is taken from
            // texture position (176, 0).
            this.func_73729_b(guiLeft + 7, guiTop + 20 + j * 18, 176, 0, 72, 18);
        }

    }
    @Override
    protected void func_146284_a(GuiButton button) {

        if (chestTE != null) {
            // Nothing is sent while chestTE is null.
            BigFactories.instance.netHandler.sendToServer(new StorageButtonClickMH.StorageButtonClicMessage(button.field_146127_k));
        }
    }

}
