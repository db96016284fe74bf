// Stand-in for the host (Forge for Minecraft 1.7.10), not the real Forge. It parses the pattern rows and the
// char/ingredient pairs; an ore name stands for its list of stacks. No grid matching.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

public class ShapedOreRecipe implements IRecipe {
	private final ItemStack output;
	private final Object[] input;
	public final int width;
	public final int height;

	public ShapedOreRecipe(ItemStack result, Object... recipe) {
		output = result.func_77946_l();
		List<String> rows = new ArrayList<String>();
		int idx = 0;
		while (idx < recipe.length && recipe[idx] instanceof String) {
			rows.add((String) recipe[idx++]);
		}
		Map<Character, Object> ingredients = new HashMap<Character, Object>();
		for (; idx + 1 < recipe.length; idx += 2) {
			Object in = recipe[idx + 1];
			if (in instanceof ItemStack) {
				in = ((ItemStack) in).func_77946_l();
			} else if (in instanceof Item) {
				in = new ItemStack((Item) in, 1, OreDictionary.WILDCARD_VALUE);
			} else if (in instanceof Block) {
				in = new ItemStack((Block) in, 1, OreDictionary.WILDCARD_VALUE);
			} else if (in instanceof String) {
				in = OreDictionary.getOres((String) in);
			} else {
				throw new RuntimeException("Invalid shaped ore recipe: " + in);
			}
			ingredients.put((Character) recipe[idx], in);
		}
		// Rows of unequal length are padded with nulls here; Forge throws on them.
		int w = 0;
		for (String row : rows) {
			w = Math.max(w, row.length());
		}
		width = w;
		height = rows.size();
		input = new Object[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < rows.get(y).length(); x++) {
				input[y * width + x] = ingredients.get(rows.get(y).charAt(x));
			}
		}
	}

	public ItemStack func_77571_b() {
		return output;
	}

	/** Row by row: null, an ItemStack, or the list of stacks of an ore name. */
	public Object[] getInput() {
		return input;
	}
}
