/*
 * Slot that always reports an item as neither removable nor insertable, while the slot itself
 * stays enabled on the client.
 */
package com.soldelia.bigfactories.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class DisplayOnlySlot extends Slot {
	public DisplayOnlySlot(IInventory inventory, int id, int x, int y) {
		super(inventory, id, x, y);
	}

	@Override
	public boolean func_82869_a(EntityPlayer player)
	{
		return false;
	}

	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean func_111238_b() {
		return true;
	}
}
