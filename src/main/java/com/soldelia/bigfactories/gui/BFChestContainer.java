package com.soldelia.bigfactories.gui;

import com.soldelia.bigfactories.tileentities.ChestTE;
import com.soldelia.bigfactories.utils.StorageType;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Chest container: the chest's slots in rows of four, then the player's inventory. The storage
 * type is synced to the client as progress-bar id 0.
 */
public class BFChestContainer extends Container {
	private ChestTE chestTE;

	/**
	 * Null at first, so the first func_75142_b sends any non-null type.
	 */
	private StorageType lastStorageType;

	public BFChestContainer(InventoryPlayer player, ChestTE tileEntity) {
		chestTE = tileEntity;
		int i;
		// Chest slots sit one pixel inside the 18-pixel strips BFChestGui draws at 7, 20 + 18 per
		// row; for example slot 5 is row 1, column 1, at 26, 39.
		for (i = 0; i < chestTE.chestSize; ++i) {
			// Container slot i is chest inventory index i, four to a row.
			func_75146_a(new Slot(chestTE, i, 8 + (i % 4) * 18, 21 + (i / 4) * 18));
		}
		// Player main inventory rows map to inventory indices 9 to 35; the hotbar below uses 0 to
		// 8.
		for (i = 0; i < 3; ++i) {
			for (int j = 0; j < 9; ++j) {
				// Chest slots are added first, so container slot chestSize is player inventory
				// index 9.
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
		// A listener added later gets the current type at once instead of waiting for a change.
		listener.func_71112_a(this, 0, chestTE.storageType.getId());
	}

	@Override
	public void func_75142_b() {
		super.func_75142_b();
		for (int i = 0; i < field_75149_d.size(); i++) {
			ICrafting craft = (ICrafting) field_75149_d.get(i);
			// Only changes are sent, and a null type is never sent, so the client keeps its last
			// value.
			if (lastStorageType != chestTE.storageType && chestTE.storageType != null) {
				craft.func_71112_a(this, 0, chestTE.storageType.getId());
			}
		}
		// Updated after the loop so every listener is compared against the same previous value.
		lastStorageType = chestTE.storageType;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_75137_b(int id, int value) {
		if (id == 0) {
			// Id 0 must match the one sent in func_75132_a and func_75142_b.
			chestTE.storageType = StorageType.fromInt(value);
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return chestTE.func_70300_a(player);
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		// Returning null means shift-click moves nothing out of any slot.
		return null;
	}

	/**
	 * Lets a screen reach the chest this container was built for.
	 */
	public ChestTE getTe() {
		return chestTE;
	}
}
