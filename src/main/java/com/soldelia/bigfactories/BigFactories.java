/*
 * Mod entry point and holder of shared static state: registry names, references to blocks, fluids
 * and items, the network channel and the tunable config values. FML calls preInit, init and
 * postInit in that order. preInit reads the config, runs the side's proxy, opens the channel with
 * two server-bound messages and runs the registrars. init registers the GUI handler and item
 * recipes. postInit builds the recipe, ore and fuel tables once other mods have loaded. syncConfig
 * reads and clamps every tunable and pushes the energy flags into MachineType.
 */
package com.soldelia.bigfactories;

import com.soldelia.bigfactories.blocks.BlocksRegister;
import com.soldelia.bigfactories.fluids.FluidsRegister;
import com.soldelia.bigfactories.items.ItemsRegister;
import com.soldelia.bigfactories.packethandlers.MachineButtonClickMH;
import com.soldelia.bigfactories.packethandlers.StorageButtonClickMH;
import com.soldelia.bigfactories.tileentities.TERegister;
import com.soldelia.bigfactories.utils.BFRecipe;
import com.soldelia.bigfactories.utils.FuelValue;
import com.soldelia.bigfactories.utils.MachineType;
import com.soldelia.bigfactories.utils.OreToMetal;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBucket;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fluids.Fluid;

/**
 * "after:*" orders this mod after every other mod, so its postInit tables are built after other
 * mods have run their own phases.
 */
@Mod(modid = BigFactories.MODID, name = BigFactories.MODNAME, version = BigFactories.VERSION, dependencies = "after:*")
public class BigFactories {
	/**
	 * MODID is also the prefix of the TE keys and the name of the network channel opened in
	 * preInit.
	 */
	public static final String MODID = "bigfactories";
	public static final String MODNAME = "Big Factories";
	public static final String VERSION = "1.05";

	/**
	 * FML fills this with the loaded mod object; init passes it when registering the GUI handler.
	 */
	@Mod.Instance(BigFactories.MODID)
	public static BigFactories instance;

	public static final boolean devMode = false;
	
	/**
	 * These start as false and null, so any reader must handle an absent oil fluid or fuel fluid.
	 */
	public static boolean oilExists = false;
	public static Fluid oilFluid = null;
	public static Fluid fuelFluid = null;

	//Blocks
	public static Block chestSmallBlock;
	/**
	 * Each Block reference stays null until it is assigned, while its *_NAME constant beside it is
	 * the prefixed name paired with that block.
	 */
	public static final String CHESTSMALL_NAME = "bigfactories_chestsmall";

	public static Block chestMediumBlock;
	public static final String CHESTMEDIUM_NAME = "bigfactories_chestmedium";

	public static Block chestLargeBlock;
	public static final String CHESTLARGE_NAME = "bigfactories_chestlarge";

	public static Block tankMediumBlock;
	public static final String TANKMEDIUM_NAME = "bigfactories_tankmedium";

	public static Block tankLargeBlock;
	public static final String TANKLARGE_NAME = "bigfactories_tanklarge";

	public static Block machFoundryBlock;
	public static final String MACHFOUNDRY_NAME = "bigfactories_machfoundry";
	public static Block machFoundryAdvBlock;
	public static final String MACHFOUNDRYADV_NAME = "bigfactories_machfoundryadv";
	public static Block machFermenterBlock;
	public static final String MACHFERMENTER_NAME = "bigfactories_machfermenter";
	public static Block machDistilleryBlock;
	public static final String MACHDISTILLERY_NAME = "bigfactories_machdistillery";
	public static Block machOilPurifierBlock;
	public static final String MACHOILPURIFIER_NAME = "bigfactories_machoilpurifier";
	public static Block machWaterPurifierBlock;
	public static final String MACHWATERPURIFIER_NAME = "bigfactories_machwaterpurifier";
	public static Block machBleacherBlock;
	public static final String MACHBLEACHER_NAME = "bigfactories_machbleacher";

	public static Block fillerBlock;
	public static final String FILLER_NAME = "bigfactories_filler";
	public static Block fillerCopperBlock;
	public static final String FILLERCOPPER_NAME = "bigfactories_filler_copper";
	public static Block fillerClayBlock;
	public static final String FILLERCLAY_NAME = "bigfactories_filler_clay";
	public static Block fillerDarkClayBlock;
	public static final String FILLERDARKCLAY_NAME = "bigfactories_filler_darkclay";
	public static Block fillerWoodBlock;
	public static final String FILLERWOOD_NAME = "bigfactories_filler_wood";
	public static Block fillerForgeBlock;
	public static final String FILLERFORGE_NAME = "bigfactories_filler_forge";
	
	public static Block energyConnectorBlock;
	public static final String ENERGYCONNECTORE_NAME = "bigfactories_energy_connector";

	//Fluids
	public static Fluid cactiSyrup;
	/**
	 * Fluid names carry no mod prefix, unlike the block names that hold each fluid in the world,
	 * such as CACTISYRUPBLOCK_NAME.
	 */
	public static final String CACTISYRUP_NAME = "cactisyrup";
	public static Block cactiSyrupBlock;
	public static final String CACTISYRUPBLOCK_NAME = "bigfactories_cactisyrup";

	public static Fluid cactiAcid;
	public static final String CACTIACID_NAME = "cactiacid";
	public static Block cactiAcidBlock;
	public static final String CACTIACIDBLOCK_NAME = "bigfactories_cactiacid";

	public static Fluid pureOil;
	public static final String PUREOIL_NAME = "pureoil";
	public static Block pureOilBlock;
	public static final String PUREOILBLOCK_NAME = "bigfactories_pureoil";

	public static Fluid oilyWater;
	public static final String OILYWATER_NAME = "oilywater";
	public static Block oilywaterBlock;
	public static final String OILYWATERBLOCK_NAME = "bigfactories_oilywater";

	/**
	 * One bucket per mod fluid; they stay null until assigned.
	 */
	public static ItemBucket cactiSyrupBucket;
	public static ItemBucket cactiAcidBucket;
	public static ItemBucket pureOilBucket;
	public static ItemBucket oilyWaterBucket;

	//Items
	public static Item boltItem;
	public static final String BOLTITEM_NAME = "bigfactories_bolt";

	public static Item gearItem;
	public static final String GEARITEM_NAME = "bigfactories_gear";

	public static Item advGearItem;
	public static final String ADVGEARITEM_NAME = "bigfactories_advgear";

	public static Item lardItem;
	public static final String LARDITEM_NAME = "bigfactories_lard";

	public static Item cleanFilterItem;
	public static final String CLEANFILTERITEM_NAME = "bigfactories_cleanfilter";
	public static Item usedFilterItem;
	public static final String USEDFILTERITEM_NAME = "bigfactories_usedfilter";

	//TE
	public static final String CHESTTE_KEY = "bigfactories:chestte";
	public static final String CHESTSMALLTE_KEY = "bigfactories:chestsmallte";
	public static final String CHESTMEDIUMTE_KEY = "bigfactories:chestmediumte";
	public static final String CHESTLARGETE_KEY = "bigfactories:chestlargete";
	public static final String TANKMEDIUMTE_KEY = "bigfactories:tankmediumte";
	public static final String TANKLARGETE_KEY = "bigfactories:tanklargete";
	public static final String MACHFOUNDRYTE_KEY = "bigfactories:machfoundryte";
	public static final String MACHFOUNDRYADVTE_KEY = "bigfactories:machfoundryadvte";
	public static final String MACHFERMENTERTE_KEY = "bigfactories:machfermenterte";
	public static final String MACHDISTILLERYTE_KEY = "bigfactories:machdistilleryte";
	public static final String MACHOILPURIFIERTE_KEY = "bigfactories:machoilpurifierte";
	public static final String MACHWATERPURIFIERTE_KEY = "bigfactories:machwaterpurifierte";
	public static final String MACHBLEACHERTE_KEY = "bigfactories:machbleacherte";

	public static final String FILLER_KEY = "bigfactories:fillerte";
	public static final String FILLEREXT_KEY = "bigfactories:fillerextte";
	
	public static final String ENERGYCONNECTOR_KEY = "bigfactories:energyconnectorte";

	//CT
	public static CreativeTabs creativeTab;

	//Net handler
	public SimpleNetworkWrapper netHandler;

	/**
	 * FML injects an object of the class named for the running side, so proxy.init does
	 * client-only work only in ClientProxy.
	 */
	@SidedProxy(serverSide = "com.soldelia.bigfactories.CommonProxy", clientSide = "com.soldelia.bigfactories.ClientProxy")
	public static CommonProxy proxy;

	//Config
	public static Configuration configFile;

	/**
	 * All cfg* fields are written only by syncConfig; per their config comments, times are seconds
	 * per recipe and Koef values multiply the product.
	 */
	public static int cfgFoundryTime;
	public static float cfgFoundryKoef;
	public static int cfgFoundryAdvTime;
	public static float cfgFoundryAdvKoef;
	
	public static int cfgFermenterTime;
	public static float cfgFermenterKoef;
	
	public static int cfgDistilleryTime;
	public static float cfgDistilleryKoef;
	public static int cfgDistilleryTimeFuel;
	public static float cfgDistilleryKoefFuel;
	
	public static int cfgOilPurifierTime;
	public static int cfgWaterPurifierTime;
	public static int cfgBleacherTime;
	
	public static int cfgFoundryFuelNeed;
	public static int cfgFoundryAdvFuelNeed;
	
	public static boolean cfgBleacherOnlyDyeItems;

	public static boolean cfgUse64x;
	/**
	 * Suffix that stays "" unless the 64x texture option is on, in which case it becomes "_64".
	 */
	public static String tag64 = "";

	public static boolean cfgEnergyFoundry;
	public static boolean cfgEnergyFoundryAdv;
	public static boolean cfgEnergyFermenter;
	public static boolean cfgEnergyDistillery;
	public static boolean cfgEnergyOilPurifier;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// The config has to be read before anything else in preInit, because syncConfig also sets
		// each machine's energy flag in MachineType.
		configFile = new Configuration(event.getSuggestedConfigurationFile());
		syncConfig();

		proxy.init();

		// Discriminators 0 and 1 must stay unique on this channel; Side.SERVER means both messages
		// are handled on the server, so clients send them.
		netHandler = NetworkRegistry.INSTANCE.newSimpleChannel("bigfactories");
		netHandler.registerMessage(MachineButtonClickMH.class, MachineButtonClickMH.MachineButtonClicMessage.class, 0, Side.SERVER);
		netHandler.registerMessage(StorageButtonClickMH.class, StorageButtonClickMH.StorageButtonClicMessage.class, 1, Side.SERVER);

		BlocksRegister.register();
		FluidsRegister.register();
		ItemsRegister.register();
		TERegister.register();
		// Runs after the fluid and item registrars, so what they registered is in place when the
		// bucket handler is added.
		FluidsRegister.registerBucketHandler();
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		// Pairs this mod instance with BFGuiHandler, whose ids 0 to 2 select the chest, tank and
		// machine screens.
		NetworkRegistry.INSTANCE.registerGuiHandler(instance, new BFGuiHandler());

		// Item recipes are added in init, after every block and item was registered in preInit.
		ItemsRegister.recipesInit();
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		// Built in postInit so the recipe, ore-to-metal and fuel lists can see fluids and items
		// that other mods registered in their earlier phases.
		BFRecipe.initRecipes();
		OreToMetal.initMetalList();
		FuelValue.initFluidFuelList();
	}

	/**
	 * Each getInt or getFloat call takes key, category, default, minimum, maximum and comment. It
	 * creates a missing key with its default and clamps out-of-range values into the range. For
	 * example, a foundrytime of 5 in the file is read as 10, and 5000 is read as 1000.
	 */
	public static void syncConfig() {
		cfgFoundryTime = configFile.getInt("foundrytime", "general", 80, 10, 1000, "foundry - recipe length (seconds)");
		cfgFoundryKoef = configFile.getFloat("foundrykoef", "general", 1.0F, 0.1F, 4.0F, "foundry - product multiplier");

		cfgFoundryAdvTime = configFile.getInt("advfoundrytime", "general", 120, 10, 1000, "advanced foundry - recipe length (seconds)");
		cfgFoundryAdvKoef = configFile.getFloat("advfoundrykoef", "general", 1.0F, 0.1F, 2.0F, "advanced foundry - product multiplier");

		cfgFermenterTime = configFile.getInt("fermentertime", "general", 1200, 10, 10000, "fermenter - recipe length (seconds)");
		// Here the default of 1.0 equals the maximum, so the fermenter multiplier can only be
		// lowered.
		cfgFermenterKoef = configFile.getFloat("fermenterkoef", "general", 1.0F, 0.1F, 1.0F, "fermenter - product multiplier");

		cfgDistilleryTime = configFile.getInt("distillerytime", "general", 120, 10, 1000, "distillery - acid recipe length (seconds)");
		cfgDistilleryKoef = configFile.getFloat("distillerykoef", "general", 1.0F, 0.1F, 4.0F, "distillery - acid product multiplier");
		// The distillery has separate time and multiplier pairs for its acid and fuel recipes; the
		// fuel pair's minimum time is 20 instead of 10.
		cfgDistilleryTimeFuel = configFile.getInt("distillerytimefuel", "general", 400, 20, 1000, "distillery - fuel recipe length (seconds)");
		cfgDistilleryKoefFuel = configFile.getFloat("distillerykoeffuel", "general", 1.5F, 0.1F, 4.0F, "distillery - fuel product multiplier");

		cfgOilPurifierTime = configFile.getInt("oilpurifiertime", "general", 400, 20, 1000, "oil purifier - recipe length (seconds)");
		cfgWaterPurifierTime = configFile.getInt("waterpurifiertime", "general", 1600, 20, 10000, "water purifier - recipe length (seconds)");

		cfgBleacherTime = configFile.getInt("bleachertime", "general", 20, 10, 1000, "bleacher - recipe length (seconds)");
		// Defaults to true, which limits the bleacher to dye items as the key's comment describes.
		cfgBleacherOnlyDyeItems = configFile.getBoolean("bleacheronlydyeitems", "general", true, "if true bleacher will create only dyes (e.g. pink dye, orange dye) and not other items(e.g. ink sack, cocoa beans), if false all color items can be crafted.");

		//51200 = 1600 * 4 * 8 = (vanila coal fuel value) * (4 coal per 1 ore) * (8 ores in one cycle)
		cfgFoundryFuelNeed = configFile.getInt("foundryfuelneed", "general", 51200, 1000, 1000000, "foundry - fuel needed for one cycle, default 51200 = 1600 * 4 * 8 = (vanila coal fuel value) * (4 coal per 1 ore) * (8 ores in one cycle)");
		// Same default, range and reasoning as the basic foundry, but read from its own key so the
		// two can differ.
		cfgFoundryAdvFuelNeed = configFile.getInt("advfoundryfuelneed", "general", 51200, 1000, 1000000, "advanced foundry - fuel needed for one cycle, default 51200 = 1600 * 4 * 8 = (vanila coal fuel value) * (4 coal per 1 ore) * (8 ores in one cycle)");

		cfgUse64x = configFile.getBoolean("use64xtextures", "general", false, "use built-in 64x textures");
		// With the option off the field keeps its initial "" value.
		if (cfgUse64x) {
			tag64 = "_64";
		}

		// These keys live in a separate "energy" category of the same file.
		cfgEnergyFoundry = configFile.getBoolean("energyfoundry", "energy", false, "Foudry use energy in stand by/loading/unloading state");
		cfgEnergyFoundryAdv = configFile.getBoolean("energyfoundryadv", "energy", true, "Advanced foudry use energy in stand by/loading/unloading state");
		cfgEnergyFermenter = configFile.getBoolean("energyfermenter", "energy", false, "Fermenter use energy in stand by/loading/unloading state");
		cfgEnergyDistillery = configFile.getBoolean("energydistillery", "energy", true, "Distillery use energy in stand by/loading/unloading state");
		cfgEnergyOilPurifier = configFile.getBoolean("energyoilpurifier", "energy", true, "Oil purifier use energy in stand by/loading/unloading state");
		
		// Config flags are copied into the MachineType constants here, so machines read them from
		// their type rather than from these fields.
		MachineType.FOUNDRY.setEnergyUsage(cfgEnergyFoundry);
		MachineType.FOUNDRYADV.setEnergyUsage(cfgEnergyFoundryAdv);
		MachineType.FERMENTER.setEnergyUsage(cfgEnergyFermenter);
		MachineType.DISTILERY.setEnergyUsage(cfgEnergyDistillery);
		MachineType.OILPURIFIER.setEnergyUsage(cfgEnergyOilPurifier);
		// The water purifier has no config key; its flag is always set to false.
		MachineType.WATERPURIFIER.setEnergyUsage(false);
		
		// The file is written only when something changed, such as on a first run when missing
		// keys were created with their defaults.
		if (configFile.hasChanged()) {
			configFile.save();
		}
	}
}
