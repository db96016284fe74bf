/*
 * Builds one instance of each block in the package and stores it in a public static field of
 * BigFactories. It then registers that instance with GameRegistry under a string name that matches
 * the name the block passes to its own constructor. Each field is assigned before its registration
 * call. ChestSmallBlock and MachFoundryBlock read these fields to return their item, so register()
 * has to run before either is asked for one.
 */
package com.soldelia.bigfactories.blocks;

import com.soldelia.bigfactories.BigFactories;

import cpw.mods.fml.common.registry.GameRegistry;

public class BlocksRegister {
	public static void register() {
		// The chest sizes differ only in the tile entity subclass each block creates and the
		// texture letter it passes to ChestBlock.
		BigFactories.chestSmallBlock = new ChestSmallBlock();
		GameRegistry.registerBlock(BigFactories.chestSmallBlock, "bigfactories_chestsmall");
		BigFactories.chestMediumBlock = new ChestMediumBlock();
		GameRegistry.registerBlock(BigFactories.chestMediumBlock, "bigfactories_chestmedium");
		BigFactories.chestLargeBlock = new ChestLargeBlock();
		GameRegistry.registerBlock(BigFactories.chestLargeBlock, "bigfactories_chestlarge");
		BigFactories.tankMediumBlock = new TankMediumBlock();
		GameRegistry.registerBlock(BigFactories.tankMediumBlock, "bigfactories_tankmedium");
		BigFactories.tankLargeBlock = new TankLargeBlock();
		GameRegistry.registerBlock(BigFactories.tankLargeBlock, "bigfactories_tanklarge");
		
		BigFactories.machFoundryBlock = new MachFoundryBlock();
		GameRegistry.registerBlock(BigFactories.machFoundryBlock, "bigfactories_machfoundry");
		BigFactories.machFoundryAdvBlock = new MachFoundryAdvBlock();
		GameRegistry.registerBlock(BigFactories.machFoundryAdvBlock, "bigfactories_machfoundryadv");
		BigFactories.machFermenterBlock = new MachFermenterBlock();
		GameRegistry.registerBlock(BigFactories.machFermenterBlock, "bigfactories_machfermenter");
		
		BigFactories.machDistilleryBlock = new MachDistilleryBlock();
		GameRegistry.registerBlock(BigFactories.machDistilleryBlock, "bigfactories_machdistillery");
		BigFactories.machOilPurifierBlock = new MachOilPurifierBlock();
		GameRegistry.registerBlock(BigFactories.machOilPurifierBlock, "bigfactories_machoilpurifier");
		BigFactories.machWaterPurifierBlock = new MachWaterPurifierBlock();
		GameRegistry.registerBlock(BigFactories.machWaterPurifierBlock, "bigfactories_machwaterpurifier");
		BigFactories.machBleacherBlock = new MachBleacherBlock();
		GameRegistry.registerBlock(BigFactories.machBleacherBlock, "bigfactories_machbleacher");
		
		// The five plain fillers share FillerBlock and differ only in registry name and texture
		// letter, here "a" to "e". That letter selects the filler_<letter>_top_0 and
		// filler_<letter>_sid_<n> textures.
		BigFactories.fillerBlock = new FillerBlock("bigfactories_filler", "a");
		GameRegistry.registerBlock(BigFactories.fillerBlock, "bigfactories_filler");
		BigFactories.fillerCopperBlock = new FillerBlock("bigfactories_filler_copper", "b");
		GameRegistry.registerBlock(BigFactories.fillerCopperBlock, "bigfactories_filler_copper");
		BigFactories.fillerClayBlock = new FillerBlock("bigfactories_filler_clay", "c");
		GameRegistry.registerBlock(BigFactories.fillerClayBlock, "bigfactories_filler_clay");
		BigFactories.fillerDarkClayBlock = new FillerBlock("bigfactories_filler_darkclay", "d");
		GameRegistry.registerBlock(BigFactories.fillerDarkClayBlock, "bigfactories_filler_darkclay");
		BigFactories.fillerWoodBlock = new FillerBlock("bigfactories_filler_wood", "e");
		GameRegistry.registerBlock(BigFactories.fillerWoodBlock, "bigfactories_filler_wood");
		// The forge filler uses FillerExtBlock, which loads three side textures instead of two and
		// creates a FillerExtTE.
		BigFactories.fillerForgeBlock = new FillerExtBlock("bigfactories_filler_forge", "f");
		GameRegistry.registerBlock(BigFactories.fillerForgeBlock, "bigfactories_filler_forge");
		// The energy connector reuses the filler textures and break handling but supplies an
		// EnergyConnectorTE.
		BigFactories.energyConnectorBlock = new EnergyConnectorBlock("bigfactories_energy_connector", "g");
		GameRegistry.registerBlock(BigFactories.energyConnectorBlock, "bigfactories_energy_connector");

	}

}
