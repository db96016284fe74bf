package com.soldelia.bigfactories.utils;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * Moves items between two inventories. With a wanted stack it gathers up to the wanted count of
 * that item from any slots of the source into one slot of the target; without one it empties one
 * slot of the source into the target. A slot holds at most the smaller of the target's stack
 * limit and the item's own.
 */
public class ItemTransfer
{
	private IInventory from;
	private IInventory to;
	private ItemStack wanted;
	/**
	 * Target slot when gathering, source slot when spreading.
	 */
	private int slot;
	
	public ItemTransfer(IInventory from, IInventory to, ItemStack wanted, int slot)
	{
		this.from = from;
		this.to = to;
		this.wanted = wanted;
		this.slot = slot;
	}
	
	public ItemTransfer(IInventory from, IInventory to, int slot)
	{
		this(from, to, null, slot);
	}
	
	/**
	 * Returns the number of items moved, 0 when none could be.
	 */
	public int execute()
	{
		int moved = (this.wanted != null) ? this.gather() : this.spread();
		if(moved > 0)
		{
			this.from.func_70296_d();
			this.to.func_70296_d();
		}
		return moved;
	}
	
	private int gather()
	{
		ItemStack target = this.to.func_70301_a(this.slot);
		// Example: target limit 64 and an item that stacks to 16 give a limit of 16.
		int limit = Math.min(this.to.func_70297_j_(), this.wanted.func_77976_d());
		int space = limit;
		if(target != null)
		{
			// A different item already in the target slot leaves no space, so nothing moves.
			space = sameItem(target, this.wanted) ? limit - target.field_77994_a : 0;
		}
		// The wanted count caps the move even when more space is free.
		int amount = Math.min(this.wanted.field_77994_a, space);
		int moved = 0;
		for(int i = 0; (i < this.from.func_70302_i_()) && (moved < amount); i++)
		{
			ItemStack stack = this.from.func_70301_a(i);
			if((stack == null) || !sameItem(stack, this.wanted)) continue;
			
			// decrStackSize leaves the emptied slot null.
			ItemStack taken = this.from.func_70298_a(i, Math.min(amount - moved, stack.field_77994_a));
			// The first taken stack becomes the target itself; later ones are added to it.
			moved += taken.field_77994_a;
			if(target == null)
			{
				target = taken;
			}
			else
			{
				target.field_77994_a += taken.field_77994_a;
			}
		}
		// Written back once after the loop, because a null target is replaced by the first taken
		// stack.
		if(moved > 0) this.to.func_70299_a(this.slot, target);
		return moved;
	}
	
	private int spread()
	{
		ItemStack stack = this.from.func_70301_a(this.slot);
		if(stack == null) return 0;
		
		int limit = Math.min(this.to.func_70297_j_(), stack.func_77976_d());
		int left = stack.field_77994_a;
		// Stacks of the same item and damage are topped up first.
		for(int i = 0; (i < this.to.func_70302_i_()) && (left > 0); i++)
		{
			ItemStack target = this.to.func_70301_a(i);
			// Example: limit 64, a target of 60 and 10 left put 4 here and carry 6 on.
			if((target != null) && sameItem(target, stack) && (target.field_77994_a < limit))
			{
				int n = Math.min(left, limit - target.field_77994_a);
				target.field_77994_a += n;
				left -= n;
			}
		}
		for(int i = 0; (i < this.to.func_70302_i_()) && (left > 0); i++)
		{
			if(this.to.func_70301_a(i) == null)
			{
				// Copies keep item, damage and tag; each new stack takes at most the limit.
				ItemStack target = stack.func_77946_l();
				target.field_77994_a = Math.min(left, limit);
				this.to.func_70299_a(i, target);
				left -= target.field_77994_a;
			}
		}
		int moved = stack.field_77994_a - left;
		// The source slot is reduced once, by the total moved, after both passes.
		if(moved > 0) this.from.func_70298_a(this.slot, moved);
		return moved;
	}
	
	private static boolean sameItem(ItemStack a, ItemStack b)
	{
		// Item and damage only; NBT tags are not compared.
		return (a.func_77973_b() == b.func_77973_b()) && (a.func_77960_j() == b.func_77960_j());
	}
}
