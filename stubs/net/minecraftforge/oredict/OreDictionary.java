// Stand-in for the host (Forge for Minecraft 1.7.10), not the real Forge: ore names with their stacks.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/**
 * Preloads only four vanilla names, far fewer than Forge, and posts no event when an ore is
 * registered.
 */
public class OreDictionary {
	public static final int WILDCARD_VALUE = Short.MAX_VALUE;
	private static final Map<String, ArrayList<ItemStack>> ores = new LinkedHashMap<String, ArrayList<ItemStack>>();

	static {
		registerOre("oreIron", new ItemStack(Blocks.field_150366_p));
		registerOre("oreGold", new ItemStack(Blocks.field_150352_o));
		registerOre("ingotIron", new ItemStack(Items.field_151042_j));
		registerOre("ingotGold", new ItemStack(Items.field_151043_k));
	}

	public static void registerOre(String name, ItemStack ore) {
		getOres(name).add(ore.func_77946_l());
	}

	public static ArrayList<ItemStack> getOres(String name) {
		if (!ores.containsKey(name)) {
			ores.put(name, new ArrayList<ItemStack>());
		}
		return ores.get(name);
	}

	public static String[] getOreNames() {
		return ores.keySet().toArray(new String[0]);
	}
}
