/*
 * Filler variant with a third metadata texture. It fills rows 0 to 2 of the inherited table
 * instead of 0 and 1 and creates a FillerExtTE; break handling comes from FillerBlock.
 */
package com.soldelia.bigfactories.blocks;

import com.soldelia.bigfactories.BigFactories;
import com.soldelia.bigfactories.tileentities.FillerExtTE;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class FillerExtBlock extends FillerBlock {

	public FillerExtBlock(String name, String sd) {
		super(name, sd);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconregister) {
		this.field_149761_L = iconregister.func_94245_a("bigfactories:filler_" + this.textureSd + "_sid_0" + BigFactories.tag64);

		// All three rows share filler_<letter>_top_0 on top and bottom. With letter f, meta 2
		// shows filler_f_sid_2 on the sides.
		for (int i = 0; i < 3; i++) {
			sides[i][0] = iconregister.func_94245_a("bigfactories:filler_" + this.textureSd + "_top_" + 0 + BigFactories.tag64);
			sides[i][1] = iconregister.func_94245_a("bigfactories:filler_" + this.textureSd + "_top_" + 0 + BigFactories.tag64);
			sides[i][2] = iconregister.func_94245_a("bigfactories:filler_" + this.textureSd + "_sid_" + i + BigFactories.tag64);
		}
	}
	
	@Override
    public TileEntity func_149915_a(World world, int meta)
    {
        return new FillerExtTE();
    }

}
