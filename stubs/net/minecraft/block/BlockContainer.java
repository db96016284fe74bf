// Stand-in for the host (Minecraft 1.7.10), not the real game.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public abstract class BlockContainer extends Block implements ITileEntityProvider {
	protected BlockContainer(Material material) {
		super(material);
	}

	@Override
	public boolean hasTileEntity(int metadata) {
		return true;
	}
}
