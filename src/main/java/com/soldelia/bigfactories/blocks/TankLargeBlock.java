/*
 * A tank block variant named bigfactories_tanklarge with texture key "l". Its tile entity is a
 * TankLargeTE instead of the base TankTE.
 */
package com.soldelia.bigfactories.blocks;

import com.soldelia.bigfactories.tileentities.TankLargeTE;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class TankLargeBlock extends TankBlock {
    public TankLargeBlock() {
        super("bigfactories_tanklarge", "l");
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TankLargeTE();
    }
}
