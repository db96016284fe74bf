/*
 * A tank block variant named bigfactories_tankmedium with texture key "m". It creates the same
 * TankTE as the base class.
 */
package com.soldelia.bigfactories.blocks;

import com.soldelia.bigfactories.tileentities.TankTE;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class TankMediumBlock extends TankBlock {
    public TankMediumBlock() {
        super("bigfactories_tankmedium", "m");
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TankTE();
    }

}
