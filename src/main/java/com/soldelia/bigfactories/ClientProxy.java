/*
 * Client-side proxy: its init builds the mod's creative tab, titled with the mod name and using
 * the item form of a stock block as its icon.
 */
package com.soldelia.bigfactories;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;

public class ClientProxy extends CommonProxy {
	
	@Override
	public void init() {
		registerRenderers();
		addCreativeTab();
	}

	/**
	 * Empty; init still calls it before the creative tab is built.
	 */
	public void registerRenderers() {
	}

	public static final void addCreativeTab() {
		BigFactories.creativeTab = new CreativeTabs(BigFactories.MODNAME) {
			@Override
			public String func_78024_c() {
				return this.func_78013_b();
			}

			@Override
			public Item func_78016_d() {
				return Item.func_150898_a(Blocks.field_150460_al);
			}
		};
	}
}
