// Stand-in for the host (Minecraft 1.7.10), not the real game: only the vanilla blocks the mod and the runner use.
package net.minecraft.init;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Unlike the game, each block here is a plain Block of one shared material, so none has the game's
 * own behaviour for that block.
 */
public class Blocks {
	public static final Block field_150350_a = block("air");
	public static final Block field_150460_al = block("furnace");
	public static final Block field_150325_L = block("wool");
	public static final Block field_150366_p = block("iron_ore");
	public static final Block field_150352_o = block("gold_ore");
	public static final Block field_150434_aF = block("cactus");
	public static final Block field_150344_f = block("planks");
	public static final Block field_150411_aY = block("iron_bars");
	public static final Block field_150410_aZ = block("glass_pane");
	public static final Block field_150359_w = block("glass");
	public static final Block field_150336_V = block("brick_block");
	public static final Block field_150406_ce = block("stained_hardened_clay");
	public static final Block field_150462_ai = block("crafting_table");
	public static final Block field_150354_m = block("sand");

	private static Block block(String name) {
		return GameRegistry.registerBlock(new Block(Material.field_151579_a).func_149663_c(name), name);
	}
}
