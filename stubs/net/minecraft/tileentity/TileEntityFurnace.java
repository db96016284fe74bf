// Stand-in for the host (Minecraft 1.7.10), not the real game: only the furnace's burn-time table.
package net.minecraft.tileentity;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class TileEntityFurnace {
	public static int func_145952_a(ItemStack stack) {
		if (stack == null) {
			return 0;
		}
		Item item = stack.func_77973_b();
		if (item == Items.field_151044_h) {
			return 1600;
		}
		if (item == Item.func_150898_a(Blocks.field_150344_f)) {
			return 300;
		}
		if (item == Items.field_151055_y) {
			return 100;
		}
		// Other fuels give 0 here, unlike the game.
		return 0;
	}
}
