// Stand-in for the host (Minecraft 1.7.10), not the real game.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;

public class ItemBlock extends Item {
	private final Block block;

	public ItemBlock(Block block) {
		this.block = block;
	}

	@Override
	public String func_77658_a() {
		return block.func_149739_a();
	}

	/** Blocks draw their own icons in the inventory. */
	@Override
	public void func_94581_a(IIconRegister register) {
	}
}
