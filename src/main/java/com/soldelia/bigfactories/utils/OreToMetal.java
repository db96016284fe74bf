package com.soldelia.bigfactories.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Pairs an ore with the ingot it melts into, e.g. oreCopper with ingotCopper.
 */
public class OreToMetal
{
	/**
	 * Empty until initMetalList runs; that method replaces the list rather than clearing it.
	 */
	public static List<OreToMetal> oreList = new ArrayList<OreToMetal>();
	
	public ItemStack ore;
	public ItemStack metal;
	
	public OreToMetal(ItemStack ore, ItemStack metal)
	{
		this.ore = ore;
		this.metal = metal;
	}
	
	/**
	 * Every ore registered as oreX maps to the first ingotX. Names are checked before getOres,
	 * since asking for an unknown name registers it.
	 */
	public static void initMetalList()
	{
		oreList = new ArrayList<OreToMetal>();
		List<String> names = Arrays.asList(OreDictionary.getOreNames());
		for(String name : names)
		{
			if(!name.startsWith("ore") || !names.contains("ingot" + name.substring(3))) continue;
			// Only the first item registered under the ingot name is used.
			List<ItemStack> metals = OreDictionary.getOres("ingot" + name.substring(3));
			if(metals.isEmpty()) continue;
			
			// Copied so that setting its damage leaves the dictionary's own stack unchanged.
			ItemStack metal = metals.get(0).func_77946_l();
			// A wildcard ingot is made as damage 0.
			if(metal.func_77960_j() == OreDictionary.WILDCARD_VALUE) metal.func_77964_b(0);
			for(ItemStack ore : OreDictionary.getOres(name))
			{
				// All ores of one name share this metal stack; getMetalforOre hands out copies.
				oreList.add(new OreToMetal(ore, metal));
			}
		}
	}
	
	/**
	 * Returns a copy of the metal for the stack's item and damage (any damage for a wildcard ore),
	 * or null.
	 */
	public static ItemStack getMetalforOre(ItemStack stack)
	{
		// The first matching entry wins, in getOreNames order; stack must not be null.
		for(OreToMetal entry : oreList)
		{
			int damage = entry.ore.func_77960_j();
			if((entry.ore.func_77973_b() == stack.func_77973_b()) && ((damage == OreDictionary.WILDCARD_VALUE) || (damage == stack.func_77960_j())))
			{
				// A copy, so callers can change its size without touching the list.
				return entry.metal.func_77946_l();
			}
		}
		return null;
	}
	
	public String toString()
	{
		return "[ore: " + this.ore.toString() + "; metal: " + this.metal.toString() + "]";
	}
}
