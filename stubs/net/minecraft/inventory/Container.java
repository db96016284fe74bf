// Stand-in for the host (Minecraft 1.7.10), not the real game. A listener gets all slot contents when added;
// detectAndSendChanges sends each slot whose contents changed.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * The game throws when a listener that is already listening is added again; here it is added a
 * second time and then gets every change twice.
 */
public abstract class Container {
	public List<ItemStack> field_75153_a = new ArrayList<ItemStack>();
	public List<Slot> field_75151_b = new ArrayList<Slot>();
	protected List<ICrafting> field_75149_d = new ArrayList<ICrafting>();

	protected Slot func_75146_a(Slot slot) {
		slot.field_75222_d = field_75151_b.size();
		field_75151_b.add(slot);
		field_75153_a.add(null);
		return slot;
	}

	public void func_75132_a(ICrafting listener) {
		field_75149_d.add(listener);
		List<ItemStack> stacks = new ArrayList<ItemStack>();
		for (Slot slot : field_75151_b) {
			stacks.add(slot.func_75211_c());
		}
		listener.func_71110_a(this, stacks);
		func_75142_b();
	}

	public void func_75142_b() {
		for (int i = 0; i < field_75151_b.size(); i++) {
			ItemStack current = field_75151_b.get(i).func_75211_c();
			if (!ItemStack.func_77989_b(field_75153_a.get(i), current)) {
				ItemStack copy = current == null ? null : current.func_77946_l();
				field_75153_a.set(i, copy);
				for (ICrafting listener : field_75149_d) {
					listener.func_71111_a(this, i, copy);
				}
			}
		}
	}

	/** putStackInSlot */
	public void func_75141_a(int slot, ItemStack stack) {
		field_75151_b.get(slot).func_75215_d(stack);
	}

	public void func_75137_b(int id, int value) {
	}

	public abstract boolean func_75145_c(EntityPlayer player);

	public ItemStack func_82846_b(EntityPlayer player, int slot) {
		return null;
	}
}
