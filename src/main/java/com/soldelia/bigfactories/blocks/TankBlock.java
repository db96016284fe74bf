/*
 * Defines a tank block with three behaviours. Activating it opens GUI 1. Its tile entity is a
 * TankTE. When it is broken, that tile entity is told through notifyMasterBreak before the
 * superclass handling runs. Icon names combine the textureSd key passed in by subclasses, such as
 * "l" or "m", with BigFactories.tag64.
 */
package com.soldelia.bigfactories.blocks;

import com.soldelia.bigfactories.BigFactories;
import com.soldelia.bigfactories.tileentities.TankTE;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class TankBlock extends BlockContainer {
    /**
     * Icon table indexed first by metadata, then by face group: 0 bottom, 1 top, 2 every other
     * side. func_149651_a fills row 0.
     */
    private IIcon[][] sides = new IIcon[4][3];
    private String textureSd = "";
    private final Random random = new Random();
    public TankBlock(String name, String textureSd) {
        super(Material.field_151576_e);

        func_149663_c(name);
        func_149711_c(5.0f);
        func_149672_a(field_149766_f);
        func_149647_a(BigFactories.creativeTab);
        this.textureSd = textureSd;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iconregister) {
        // The default icon uses the side texture of variant 0, and the top and bottom entries load
        // the same _top_ texture name.
        field_149761_L = iconregister.func_94245_a("bigfactories:tank_" + this.textureSd + "_sid_0" + BigFactories.tag64);

        for (int i = 0; i < 1; i++) {
            sides[i][0] = iconregister.func_94245_a("bigfactories:tank_" + this.textureSd + "_top_" + i + BigFactories.tag64);
            sides[i][1] = iconregister.func_94245_a("bigfactories:tank_" + this.textureSd + "_top_" + i + BigFactories.tag64);
            sides[i][2] = iconregister.func_94245_a("bigfactories:tank_" + this.textureSd + "_sid_" + i + BigFactories.tag64);
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int meta) {
        // Side 1 picks the top entry and side 0 the bottom entry. Sides 2 to 5 share entry 2, and
        // meta selects the row.
        if (side == 1)
            return sides[meta][1];
        else if (side == 0)
            return sides[meta][0];
        else
            return sides[meta][2];
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        player.openGui(BigFactories.instance, 1, world, x, y, z);
        return true;
    }


    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TankTE();
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        // The tile entity is read before the superclass call, which in BlockContainer removes it
        // from the world.
        TankTE tankTE = (TankTE)world.func_147438_o(x, y, z);
        if (tankTE != null)
            tankTE.notifyMasterBreak();
        super.func_149749_a(world, x, y, z, block, meta);
    }
}
