/*
 * Builds an ItemBucket for a given block, handing Items.field_151133_ar and the mod's creative tab
 * to its setup calls.
 */
package com.soldelia.bigfactories.items;

import com.soldelia.bigfactories.BigFactories;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.ItemBucket;

public class BFBucketItem extends ItemBucket {

	public BFBucketItem(Block block) {
		super(block);
		func_77642_a(Items.field_151133_ar);
		func_77637_a(BigFactories.creativeTab);
	}

}
