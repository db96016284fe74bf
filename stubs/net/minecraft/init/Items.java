// Stand-in for the host (Minecraft 1.7.10), not the real game: only the vanilla items the mod and the runner use.
package net.minecraft.init;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBucket;

/**
 * Unlike the game, these are plain Item objects with no subtypes or own behaviour; only the stack
 * limits of 16 for bucket and ender pearl match it.
 */
public class Items {
	public static final Item field_151133_ar = item(new ItemBucket(Blocks.field_150350_a).func_77625_d(16), "bucket");
	public static final Item field_151042_j = item(new Item(), "iron_ingot");
	public static final Item field_151043_k = item(new Item(), "gold_ingot");
	public static final Item field_151100_aR = item(new Item(), "dye");
	public static final Item field_151102_aT = item(new Item(), "sugar");
	public static final Item field_151054_z = item(new Item(), "bowl");
	public static final Item field_151045_i = item(new Item(), "diamond");
	public static final Item field_151137_ax = item(new Item(), "redstone");
	public static final Item field_151147_al = item(new Item(), "porkchop");
	public static final Item field_151055_y = item(new Item(), "stick");
	public static final Item field_151079_bi = item(new Item().func_77625_d(16), "ender_pearl");
	public static final Item field_151044_h = item(new Item(), "coal");

	private static Item item(Item item, String name) {
		GameRegistry.registerItem(item.func_77655_b(name), name);
		return item;
	}
}
