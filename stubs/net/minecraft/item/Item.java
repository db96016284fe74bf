// Stand-in for the host (Minecraft 1.7.10), not the real game.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;

/**
 * Unlike the game, setting a creative tab or a container item stores nothing here, so no item
 * reports either one.
 */
public class Item {
	/** The item of each registered block (filled by GameRegistry.registerBlock). */
	public static final Map<Block, Item> blockItems = new HashMap<Block, Item>();

	protected int field_77777_bU = 64;
	private String field_77774_bZ = "";
	protected String field_111218_cA;

	public static Item func_150898_a(Block block) {
		return blockItems.get(block);
	}

	public Item func_77625_d(int maxStackSize) {
		field_77777_bU = maxStackSize;
		return this;
	}

	public int func_77639_j() {
		return field_77777_bU;
	}

	public Item func_77637_a(CreativeTabs tab) {
		return this;
	}

	public Item func_77655_b(String name) {
		field_77774_bZ = name;
		return this;
	}

	public String func_77658_a() {
		return "item." + field_77774_bZ;
	}

	public String func_77667_c(ItemStack stack) {
		return func_77658_a();
	}

	public Item func_111206_d(String textureName) {
		field_111218_cA = textureName;
		return this;
	}

	public Item func_77642_a(Item containerItem) {
		return this;
	}

	public void func_94581_a(IIconRegister register) {
		register.func_94245_a(field_111218_cA == null ? "MISSING_ICON_ITEM_" + field_77774_bZ : field_111218_cA);
	}
}
