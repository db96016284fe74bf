/*
 * Registers each tile entity class of the mod with GameRegistry under a fixed "bigfactories:" id,
 * grouped as storage, machines and other. register must have run before any of these tiles are
 * created or loaded from a world.
 */
package com.soldelia.bigfactories.tileentities;

import cpw.mods.fml.common.registry.GameRegistry;

public class TERegister {

    public static void register() {
        // storage
        GameRegistry.registerTileEntity(ChestTE.class, "bigfactories:chestte");
        // Each id must be unique and stay unchanged, because saved worlds refer to tile entities
        // by these strings; renaming one leaves existing blocks without their data.
        GameRegistry.registerTileEntity(ChestSmallTE.class, "bigfactories:chestsmallte");
        GameRegistry.registerTileEntity(ChestMediumTE.class, "bigfactories:chestmediumte");
        GameRegistry.registerTileEntity(ChestLargeTE.class, "bigfactories:chestlargete");
        // TankTE itself is registered under the tankmediumte id.
        GameRegistry.registerTileEntity(TankTE.class, "bigfactories:tankmediumte");
        GameRegistry.registerTileEntity(TankLargeTE.class, "bigfactories:tanklargete");

        // machines
        GameRegistry.registerTileEntity(MachFoundryTE.class, "bigfactories:machfoundryte");
        GameRegistry.registerTileEntity(MachFoundryAdvTE.class, "bigfactories:machfoundryadvte");
        GameRegistry.registerTileEntity(MachFermenterTE.class, "bigfactories:machfermenterte");
        GameRegistry.registerTileEntity(MachDistilleryTE.class, "bigfactories:machdistilleryte");
        GameRegistry.registerTileEntity(MachOilPurifierTE.class, "bigfactories:machoilpurifierte");
        GameRegistry.registerTileEntity(MachWaterPurifierTE.class, "bigfactories:machwaterpurifierte");
        GameRegistry.registerTileEntity(MachBleacherTE.class, "bigfactories:machbleacherte");

        // other
        GameRegistry.registerTileEntity(FillerTE.class, "bigfactories:fillerte");
        GameRegistry.registerTileEntity(FillerExtTE.class, "bigfactories:fillerextte");
        GameRegistry.registerTileEntity(EnergyConnectorTE.class, "bigfactories:energyconnectorte");

    }
}
