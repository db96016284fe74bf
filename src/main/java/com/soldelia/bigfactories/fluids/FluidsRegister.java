/*
 * Creates four fluids and registers each one in Forge's FluidRegistry. Each fluid is paired with a
 * fluid block built on the same water material, and that block is registered with GameRegistry.
 * Fluids and blocks are stored in static fields on BigFactories. Each fluid copies its unlocalized
 * name from its block, after func_149663_c has set the block's name in the same expression.
 * registerBucketHandler reads those block fields as map keys, so it must run after register();
 * otherwise the keys are whatever the fields held before.
 */
package com.soldelia.bigfactories.fluids;

import com.soldelia.bigfactories.BigFactories;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.material.Material;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

public class FluidsRegister {
    public static void register() {

        // -= Common Fluids (For changing stuff)
        BigFactories.cactiSyrup = new Fluid("cactisyrup").setViscosity(6000);
        FluidRegistry.registerFluid(BigFactories.cactiSyrup);
        BigFactories.cactiSyrupBlock = new CactiSyrupBlock(BigFactories.cactiSyrup, Material.field_151586_h).func_149663_c("cactisyrup");
        GameRegistry.registerBlock(BigFactories.cactiSyrupBlock, "bigfactories_cactisyrup");
        BigFactories.cactiSyrup.setBlock(BigFactories.cactiSyrupBlock);
        BigFactories.cactiSyrup.setUnlocalizedName(BigFactories.cactiSyrupBlock.func_149739_a());

        BigFactories.cactiAcid = new Fluid("cactiacid");
        FluidRegistry.registerFluid(BigFactories.cactiAcid);
        BigFactories.cactiAcidBlock = new CactiAcidBlock(BigFactories.cactiAcid, Material.field_151586_h).func_149663_c("cactiacid");
        GameRegistry.registerBlock(BigFactories.cactiAcidBlock, "bigfactories_cactiacid");
        BigFactories.cactiAcid.setUnlocalizedName(BigFactories.cactiAcidBlock.func_149739_a());

        BigFactories.pureOil = new Fluid("pureoil");
        FluidRegistry.registerFluid(BigFactories.pureOil);
        BigFactories.pureOilBlock = new PureOilBlock(BigFactories.pureOil, Material.field_151586_h).func_149663_c("pureoil");
        GameRegistry.registerBlock(BigFactories.pureOilBlock, "bigfactories_pureoil");
        BigFactories.pureOil.setUnlocalizedName(BigFactories.pureOilBlock.func_149739_a());

        BigFactories.oilyWater = new Fluid("oilywater");
        FluidRegistry.registerFluid(BigFactories.oilyWater);
        BigFactories.oilywaterBlock = new OilyWaterBlock(BigFactories.oilyWater, Material.field_151586_h).func_149663_c("oilywater");
        GameRegistry.registerBlock(BigFactories.oilywaterBlock, "oilywater");
        BigFactories.oilyWater.setUnlocalizedName(BigFactories.oilywaterBlock.func_149739_a());


    }

    public static void registerBucketHandler() {
        // Each fluid block maps to its bucket item, using the bucket fields as they stand when
        // this runs.
        BFBucketHandler.INSTANCE.buckets.put(BigFactories.cactiSyrupBlock, BigFactories.cactiSyrupBucket);
        BFBucketHandler.INSTANCE.buckets.put(BigFactories.cactiAcidBlock, BigFactories.cactiAcidBucket);
        BFBucketHandler.INSTANCE.buckets.put(BigFactories.pureOilBlock, BigFactories.pureOilBucket);
        BFBucketHandler.INSTANCE.buckets.put(BigFactories.oilywaterBlock, BigFactories.oilyWaterBucket);
        // The handler is subscribed only after all four entries are in the map, so every event it
        // receives sees the full map.
        MinecraftForge.EVENT_BUS.register(BFBucketHandler.INSTANCE);
    }
}
