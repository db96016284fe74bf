/*
 * Container for a TankTE that holds only the player's inventory slots and syncs two values to
 * clients: the storage type id as value 0 and the fluid amount as value 1. A new listener gets
 * both at once, and later ticks resend each value only when it changes. On the client, incoming
 * values are written straight into its copy of the tile, which BFTankGui then reads.
 * Shift-clicking moves nothing.
 */
package com.soldelia.bigfactories.gui;

import com.soldelia.bigfactories.tileentities.TankTE;
import com.soldelia.bigfactories.utils.StorageType;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class BFTankContainer extends Container {
	private TankTE tankTE;

	private StorageType lastStorageType;
	/**
	 * It starts at -1 so the first pass sends any non-negative amount, and the null storage type
	 * likewise forces the first type update.
	 */
	private int lastAmount = -1;

	public BFTankContainer(InventoryPlayer player, TankTE tileEntity) {
		tankTE = tileEntity;
		int i;
		// The three main rows use inventory indices 9 to 35 at y 84, 102 and 120, and the hotbar
		// uses 0 to 8 at y 142.
		for (i = 0; i < 3; ++i) {
			for (int j = 0; j < 9; ++j) {
				func_75146_a(new Slot(player, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}
		for (i = 0; i < 9; ++i) {
			func_75146_a(new Slot(player, i, 8 + i * 18, 142));
		}
	}

	@Override
	public void func_75132_a(ICrafting listener) {
		super.func_75132_a(listener);
		listener.func_71112_a(this, 0, tankTE.storageType.getId());
		listener.func_71112_a(this, 1, tankTE.getFluidAmount());
	}

	@Override
	public void func_75142_b() {
		super.func_75142_b();
		for (int i = 0; i < field_75149_d.size(); i++) {
			ICrafting craft = (ICrafting) field_75149_d.get(i);
			// The storage type (id 0) and the fluid amount (id 1) are resent when they change.
			if (lastStorageType != tankTE.storageType && tankTE.storageType != null) {
				craft.func_71112_a(this, 0, tankTE.storageType.getId());
			}
			if (lastAmount != tankTE.getFluidAmount()) {
				craft.func_71112_a(this, 1, tankTE.getFluidAmount());
			}
		}
		// Updated after the loop so every listener is compared against the same previous values.
		lastStorageType = tankTE.storageType;
		lastAmount = tankTE.getFluidAmount();
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_75137_b(int id, int value) {
		// Ids match those sent by func_75132_a and func_75142_b.
		if (id == 0) {
			tankTE.storageType = StorageType.fromInt(value);
		}
		if (id == 1) {
			tankTE.setFluidAmount(value);
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		// Whether the player may keep the container open is left to the tile.
		return tankTE.func_70300_a(player);
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		// Returning null means a shift-click moves no stack.
		return null;
	}

	public TankTE getTe() {
		return tankTE;
	}
}
