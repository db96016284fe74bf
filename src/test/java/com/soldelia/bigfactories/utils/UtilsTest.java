/*
 * Unit tests that need no host. StorageType, BlockCoords and CoordsType are written to NBT and
 * read back. ItemTransfer moves stacks between a small chest and a foundry controller, both made
 * directly with new.
 */
package com.soldelia.bigfactories.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.soldelia.bigfactories.tileentities.ChestSmallTE;
import com.soldelia.bigfactories.tileentities.ChestTE;
import com.soldelia.bigfactories.tileentities.MachFoundryTE;
import com.soldelia.bigfactories.tileentities.MachineTE;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

public class UtilsTest {
	@Test
	public void storageRolesAndPositionsSurviveNBTAndAbsentKeysReadAsUnset() {
		NBTTagCompound empty = new NBTTagCompound();
		assertEquals(StorageType.NOTSET, StorageType.readFromNBT(empty));
		// An int outside the known roles also falls back to NOTSET.
		assertEquals(StorageType.NOTSET, StorageType.fromInt(7));
		assertFalse(BlockCoords.readFromNBT(empty, "master").isSet());
		NBTTagCompound tag = new NBTTagCompound();
		new BlockCoords().writeToNBT(tag, "master");
		// A default BlockCoords writes a value that reads back as unset.
		assertFalse(BlockCoords.readFromNBT(tag, "master").isSet());
		// Negative coordinates round-trip; the write replaces the earlier value under the same
		// key.
		new BlockCoords(-3, 0, 7).writeToNBT(tag, "master");
		assertEquals(new BlockCoords(-3, 0, 7), BlockCoords.readFromNBT(tag, "master"));
		// Read without the key name, the same tag gives unset coordinates.
		assertFalse(BlockCoords.readFromNBT(tag).isSet());
		NBTTagCompound entry = new NBTTagCompound();
		new CoordsType(new BlockCoords(1, 2, 3), StorageType.SECONDARYOUTPUT, true).writeToNBT(entry);
		CoordsType read = CoordsType.readFromNBT(entry);
		assertEquals(new BlockCoords(1, 2, 3), read.coord);
		assertEquals(StorageType.SECONDARYOUTPUT, read.storageType);
		assertTrue(read.isFluidTank);
	}

	@Test
	public void itemTransferGathersIntoOneSlotWithinTheStackLimits() {
		ChestTE chest = new ChestSmallTE();
		MachineTE machine = new MachFoundryTE();
		chest.func_70299_a(0, new ItemStack(Blocks.field_150366_p, 30));
		chest.func_70299_a(1, new ItemStack(Blocks.field_150354_m, 30));
		chest.func_70299_a(2, new ItemStack(Blocks.field_150366_p, 30));
		// Wanting 40: slot 0 gives all its 30 and is emptied, slot 1 holds another block and is
		// skipped, and slot 2 gives 10 and keeps 20.
		assertEquals(40, new ItemTransfer(chest, machine, new ItemStack(Blocks.field_150366_p, 40), 0).execute());
		assertNull(chest.func_70301_a(0));
		assertEquals(20, chest.func_70301_a(2).field_77994_a);
		assertEquals(40, machine.func_70301_a(0).field_77994_a);
		// The slot holds 64 at most, and only the wanted item and damage.
		assertEquals(20, new ItemTransfer(chest, machine, new ItemStack(Blocks.field_150366_p, 40), 0).execute());
		// Only the 20 in slot 2 are left, so 40 plus 20 makes 60.
		assertEquals(60, machine.func_70301_a(0).field_77994_a);
		// The chest has none of that block left, so nothing moves, although the slot still has
		// room for 4.
		assertEquals(0, new ItemTransfer(chest, machine, new ItemStack(Blocks.field_150366_p, 4), 0).execute());
		// Slot 0 already holds the other block, so this kind cannot join it.
		assertEquals(0, new ItemTransfer(chest, machine, new ItemStack(Blocks.field_150354_m, 4), 0).execute());
		chest.func_70299_a(3, new ItemStack(Items.field_151079_bi, 40));
		// Only 16 of the 20 wanted arrive from a stack of 40, so this item's own stack limit, not
		// 64, caps the move into empty slot 1.
		assertEquals(16, new ItemTransfer(chest, machine, new ItemStack(Items.field_151079_bi, 20), 1).execute());
	}

	@Test
	public void itemTransferUnloadsOntoLikeStacksThenEmptySlotsOfTheShownSlotsOnly() {
		MachineTE machine = new MachFoundryTE();
		ChestTE chest = new ChestSmallTE();
		machine.func_70299_a(6, new ItemStack(Items.field_151042_j, 40));
		chest.func_70299_a(0, new ItemStack(Items.field_151042_j, 60));
		chest.func_70299_a(1, new ItemStack(Items.field_151042_j, 10, 1));
		chest.func_70299_a(3, new ItemStack(Items.field_151043_k, 1));
		// All 40 move: 4 top slot 0 up to 64, slot 1 is skipped for its different damage, slot 3
		// holds another item, and the other 36 fill empty slot 2.
		assertEquals(40, new ItemTransfer(machine, chest, 6).execute());
		assertNull(machine.func_70301_a(6));
		assertEquals(64, chest.func_70301_a(0).field_77994_a);
		assertEquals(10, chest.func_70301_a(1).field_77994_a);
		assertEquals(36, chest.func_70301_a(2).field_77994_a);
		// A small chest shows 4 of its 12 slots, and all four are taken now.
		machine.func_70299_a(6, new ItemStack(Items.field_151045_i, 5));
		assertEquals(0, new ItemTransfer(machine, chest, 6).execute());
		assertEquals(5, machine.func_70301_a(6).field_77994_a);
		assertNull(chest.func_70301_a(4));
	}
}
