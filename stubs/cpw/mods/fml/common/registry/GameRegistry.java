// Stand-in for the host (FML of Minecraft 1.7.10), not the real loader: block, item, tile entity and recipe
// registries. Names are "<active mod id>:<name>".
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.oredict.ShapedOreRecipe;

/**
 * Recipes stay in this public list here, whereas FML hands each recipe to the game's crafting
 * manager.
 */
public class GameRegistry {
	public static final List<IRecipe> recipes = new ArrayList<IRecipe>();
	private static final Map<String, Block> blocks = new HashMap<String, Block>();
	private static final Map<String, Item> items = new HashMap<String, Item>();
	private static final Map<Object, UniqueIdentifier> names = new HashMap<Object, UniqueIdentifier>();

	public static Block registerBlock(Block block, String name) {
		UniqueIdentifier id = new UniqueIdentifier(Loader.activeModId, name);
		if (blocks.containsKey(id.toString())) {
			throw new IllegalArgumentException("duplicate block " + id);
		}
		blocks.put(id.toString(), block);
		names.put(block, id);
		Item item = new ItemBlock(block);
		Item.blockItems.put(block, item);
		registerItem(item, name);
		return block;
	}

	public static void registerItem(Item item, String name) {
		UniqueIdentifier id = new UniqueIdentifier(Loader.activeModId, name);
		if (items.containsKey(id.toString())) {
			throw new IllegalArgumentException("duplicate item " + id);
		}
		items.put(id.toString(), item);
		names.put(item, id);
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
		TileEntity.func_145826_a(tileEntityClass, id);
	}

	/**
	 * Unlike FML, whose shaped addRecipe builds a vanilla shaped recipe through the crafting
	 * manager, this stub builds a ShapedOreRecipe, so ore-dictionary names in params are accepted
	 * here.
	 */
	public static IRecipe addRecipe(ItemStack output, Object... params) {
		IRecipe recipe = new ShapedOreRecipe(output, params);
		addRecipe(recipe);
		return recipe;
	}

	public static void addRecipe(IRecipe recipe) {
		recipes.add(recipe);
	}

	public static Block findBlock(String modId, String name) {
		return blocks.get(modId + ":" + name);
	}

	public static Item findItem(String modId, String name) {
		return items.get(modId + ":" + name);
	}

	public static List<Block> blocksOf(String modId) {
		return ofMod(blocks, modId);
	}

	public static List<Item> itemsOf(String modId) {
		return ofMod(items, modId);
	}

	private static <T> List<T> ofMod(Map<String, T> registry, String modId) {
		List<T> list = new ArrayList<T>();
		for (Map.Entry<String, T> entry : registry.entrySet()) {
			if (entry.getKey().startsWith(modId + ":")) {
				list.add(entry.getValue());
			}
		}
		return list;
	}

	public static UniqueIdentifier findUniqueIdentifierFor(Item item) {
		return names.get(item);
	}

	public static UniqueIdentifier findUniqueIdentifierFor(Block block) {
		return names.get(block);
	}

	public static class UniqueIdentifier {
		public final String modId;
		public final String name;

		public UniqueIdentifier(String modId, String name) {
			this.modId = modId;
			this.name = name;
		}

		@Override
		public String toString() {
			return modId + ":" + name;
		}
	}
}
