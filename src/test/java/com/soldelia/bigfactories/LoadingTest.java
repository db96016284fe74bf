/*
 * Loads the mod once without oil and with a small foundry time and 64x textures, then checks the
 * registered blocks, items, fluids and tile entities, the config file and values read back, and
 * the crafting recipes the host lists.
 */
package com.soldelia.bigfactories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.soldelia.bigfactories.utils.BFRecipe;
import com.soldelia.bigfactories.utils.FuelValue;
import com.soldelia.bigfactories.utils.MachineType;
import com.soldelia.bigfactories.utils.OreToMetal;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.nio.file.Files;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.BeforeClass;
import org.junit.Test;

public class LoadingTest extends HostFixture {
	@BeforeClass
	public static void start() throws Exception {
		// A foundry time of 5 is read back as 10, and no oil fluid is registered, so entries that
		// depend on oil are absent.
		load(false, "general.foundrytime=5", "general.use64xtextures=true");
	}

	@Test
	public void loadingRegistersEverythingAndBuildsTheLists() {
		for (String block : new String[] {"chestsmall", "chestmedium", "chestlarge", "tankmedium", "tanklarge", "machfoundry",
				"machfoundryadv", "machfermenter", "machdistillery", "machoilpurifier", "machwaterpurifier", "machbleacher", "filler",
				"filler_copper", "filler_clay", "filler_darkclay", "filler_wood", "filler_forge", "energy_connector", "cactisyrup",
				"cactiacid", "pureoil"}) {
			assertNotNull(block, GameRegistry.findBlock("bigfactories", "bigfactories_" + block));
		}
		// The oily water block is looked up without the bigfactories_ prefix that the other fluid
		// blocks carry.
		assertNotNull(GameRegistry.findBlock("bigfactories", "oilywater"));
		for (String item : new String[] {"cactisyrupbucket", "cactiacidbucket", "pureoilbucket", "oilywaterbucket", "bigfactories_bolt",
				"bigfactories_gear", "bigfactories_advgear", "bigfactories_lard", "bigfactories_cleanfilter", "bigfactories_usedfilter"}) {
			assertNotNull(item, GameRegistry.findItem("bigfactories", item));
		}
		for (String fluid : new String[] {"cactisyrup", "cactiacid", "pureoil", "oilywater"}) {
			assertNotNull(fluid, FluidRegistry.getFluid(fluid));
		}
		for (String id : new String[] {"chestte", "chestsmallte", "chestmediumte", "chestlargete", "tankmediumte", "tanklargete",
				"machfoundryte", "machfoundryadvte", "machfermenterte", "machdistilleryte", "machoilpurifierte", "machwaterpurifierte",
				"machbleacherte", "fillerte", "fillerextte", "energyconnectorte"}) {
			// A tag holding only an id is enough for TileEntity.func_145827_c to build the tile
			// entity; a null result means the id is not registered.
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74778_a("id", "bigfactories:" + id);
			assertNotNull(id, TileEntity.func_145827_c(tag));
		}
		assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(BigFactories.instance) instanceof BFGuiHandler);
		assertNotNull(BigFactories.instance.netHandler);
		// Nine is the recipe count for a load without oil.
		assertEquals(9, BFRecipe.recipes.size());
		// Two vanilla ores each map to their ingot through the oreX and ingotX pairing, and a
		// block with no ore entry gives null.
		assertEquals(Items.field_151042_j, OreToMetal.getMetalforOre(new ItemStack(Blocks.field_150366_p)).func_77973_b());
		assertEquals(Items.field_151043_k, OreToMetal.getMetalforOre(new ItemStack(Blocks.field_150352_o)).func_77973_b());
		assertNull(OreToMetal.getMetalforOre(new ItemStack(Blocks.field_150354_m)));
		// Lava always gets 20000 per 1000 mB in initFluidFuelList.
		assertEquals(20000, FuelValue.getValue(new FluidStack(FluidRegistry.LAVA, 1000)));
		// No other mod registered oil here, so neither the oil machines' recipes nor oil fuel exist.
		assertEquals(0, FuelValue.getValue(new FluidStack(FluidRegistry.WATER, 1000)));
		assertEquals(0, BFRecipe.recipes.get(5).id);
	}

	@Test
	public void configIsWrittenWithDefaultsAndReadBackClamped() throws Exception {
		String written = new String(Files.readAllBytes(configFile.toPath()), "UTF-8");
		// Keys missing from the given config are written back with their defaults.
		assertTrue(written.contains("general.fermentertime=1200"));
		assertTrue(written.contains("energy.energyfoundryadv=true"));
		// The file keeps the value as given, even though the mod works with the clamped 10.
		assertTrue(written.contains("general.foundrytime=5"));
		assertEquals(10, BigFactories.cfgFoundryTime);
		// The recipe at index 1 takes its time from the clamped value.
		assertEquals(10, BFRecipe.recipes.get(1).time);
		// use64xtextures=true sets the "_64" suffix.
		assertEquals("_64", BigFactories.tag64);
		// energyfoundry defaults to false, energyfoundryadv to true; the bleacher has no flag.
		assertEquals(0, MachineType.FOUNDRY.energyStepEmpty);
		assertEquals(0, MachineType.FOUNDRY.energyStepStorage);
		// The advanced foundry keeps its step values of 20 and 40, while the foundry's are set to
		// 0 by setEnergyUsage(false).
		assertEquals(20, MachineType.FOUNDRYADV.energyStepEmpty);
		assertEquals(40, MachineType.FOUNDRYADV.energyStepStorage);
		assertEquals(20, MachineType.BLEACHER.energyStepEmpty);
	}

	@Test
	public void craftingRecipesAreRegisteredWithTheirOutputs() {
		// Each printed line reads "count x output <- ingredients", with "/" between the rows of a
		// shaped recipe and ore: before ore dictionary names.
		String recipes = run("recipes");
		assertTrue(recipes.contains("16 x bigfactories:bigfactories_bolt <- minecraft:gold_ingot minecraft:gold_ingot"
				+ " / minecraft:iron_ingot minecraft:iron_ingot / minecraft:iron_ingot minecraft:iron_ingot"));
		assertTrue(recipes.contains("16 x bigfactories:bigfactories_bolt <- ore:ingotCopper ore:ingotCopper / minecraft:iron_ingot"));
		assertTrue(recipes.contains("2 x bigfactories:bigfactories_filler_copper <- bigfactories:bigfactories_bolt ore:ingotCopper"));
		// Counts the printed lines that use copper ingots; four are expected.
		int copperVariants = 0;
		for (String line : recipes.split("\n")) {
			copperVariants += line.contains("ore:ingotCopper") ? 1 : 0;
		}
		assertEquals(4, copperVariants);
		assertEquals(29, GameRegistry.recipes.size());
	}
}
