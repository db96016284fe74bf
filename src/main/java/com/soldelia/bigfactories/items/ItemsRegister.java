/*
 * Creates the mod's items and adds its crafting recipes, storing each item in a static field of
 * BigFactories. register() makes four BFBucketItem instances from fluid blocks and six plain
 * items, registers each with GameRegistry, and links each bucket to its fluid in
 * FluidContainerRegistry. recipesInit() wraps those fields and several block fields in ItemStacks
 * and adds shaped recipes for them. register() must run before recipesInit(), since recipesInit()
 * reads the fields that register() assigns, and the fluid blocks and fluids that register() uses
 * must already be set.
 */
package com.soldelia.bigfactories.items;

import com.soldelia.bigfactories.BigFactories;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.oredict.ShapedOreRecipe;

/**
 * Holds only static methods and keeps no state of its own; all results are written into
 * BigFactories fields.
 */
public class ItemsRegister {

	/**
	 * Each bucket follows the same four steps: build it from its fluid block, pass two name
	 * strings, register it, then tie it to its fluid. Each plain item is built in one chain whose
	 * final result is stored, so the field holds the same Item the chain started with.
	 */
	public static void register() {
		BigFactories.cactiSyrupBucket = new BFBucketItem(BigFactories.cactiSyrupBlock);
		// The first string carries a bigfactories_ prefix, and the second has the bigfactories:
		// domain-and-path form.
		BigFactories.cactiSyrupBucket.func_77655_b("bigfactories_cactisyrupbucket").func_111206_d("bigfactories:bucket_cactisyrup");
		// Bucket registry names have no bigfactories_ prefix, while the plain items below keep it,
		// so the two groups follow different naming.
		GameRegistry.registerItem(BigFactories.cactiSyrupBucket, "cactisyrupbucket");
		// Records the bucket stack as a filled container of cactiSyrup whose empty form is a
		// field_151133_ar stack, so fluid code can match the two stacks in either direction.
		FluidContainerRegistry.registerFluidContainer(BigFactories.cactiSyrup, new ItemStack(BigFactories.cactiSyrupBucket), new ItemStack(Items.field_151133_ar));
		BigFactories.cactiAcidBucket = new BFBucketItem(BigFactories.cactiAcidBlock);
		BigFactories.cactiAcidBucket.func_77655_b("bigfactories_cactiacidbucket").func_111206_d("bigfactories:bucket_cactiacid");
		GameRegistry.registerItem(BigFactories.cactiAcidBucket, "cactiacidbucket");
		FluidContainerRegistry.registerFluidContainer(BigFactories.cactiAcid, new ItemStack(BigFactories.cactiAcidBucket), new ItemStack(Items.field_151133_ar));
		BigFactories.pureOilBucket = new BFBucketItem(BigFactories.pureOilBlock);
		BigFactories.pureOilBucket.func_77655_b("bigfactories_pureoilbucket").func_111206_d("bigfactories:bucket_pureoil");
		GameRegistry.registerItem(BigFactories.pureOilBucket, "pureoilbucket");
		FluidContainerRegistry.registerFluidContainer(BigFactories.pureOil, new ItemStack(BigFactories.pureOilBucket), new ItemStack(Items.field_151133_ar));
		BigFactories.oilyWaterBucket = new BFBucketItem(BigFactories.oilywaterBlock);
		BigFactories.oilyWaterBucket.func_77655_b("bigfactories_oilywaterbucket").func_111206_d("bigfactories:bucket_oilywater");
		GameRegistry.registerItem(BigFactories.oilyWaterBucket, "oilywaterbucket");
		FluidContainerRegistry.registerFluidContainer(BigFactories.oilyWater, new ItemStack(BigFactories.oilyWaterBucket), new ItemStack(Items.field_151133_ar));
		// The same chain repeats for all six plain items below, each passing 64 to func_77625_d
		// before the creative tab and name strings.
		BigFactories.boltItem = new Item().func_77625_d(64).func_77637_a(BigFactories.creativeTab).func_77655_b("bigfactories_bolt").func_111206_d("bigfactories:bolts");
		GameRegistry.registerItem(BigFactories.boltItem, "bigfactories_bolt");
		BigFactories.gearItem = new Item().func_77625_d(64).func_77637_a(BigFactories.creativeTab).func_77655_b("bigfactories_gear").func_111206_d("bigfactories:gears");
		GameRegistry.registerItem(BigFactories.gearItem, "bigfactories_gear");
		BigFactories.advGearItem = new Item().func_77625_d(64).func_77637_a(BigFactories.creativeTab).func_77655_b("bigfactories_advgear").func_111206_d("bigfactories:gears_adv");
		GameRegistry.registerItem(BigFactories.advGearItem, "bigfactories_advgear");
		BigFactories.lardItem = new Item().func_77625_d(64).func_77637_a(BigFactories.creativeTab).func_77655_b("bigfactories_lard").func_111206_d("bigfactories:lard");
		GameRegistry.registerItem(BigFactories.lardItem, "bigfactories_lard");
		BigFactories.cleanFilterItem = new Item().func_77625_d(64).func_77637_a(BigFactories.creativeTab).func_77655_b("bigfactories_cleanfilter").func_111206_d("bigfactories:clean_filter");
		GameRegistry.registerItem(BigFactories.cleanFilterItem, "bigfactories_cleanfilter");
		BigFactories.usedFilterItem = new Item().func_77625_d(64).func_77637_a(BigFactories.creativeTab).func_77655_b("bigfactories_usedfilter").func_111206_d("bigfactories:used_filter");
		GameRegistry.registerItem(BigFactories.usedFilterItem, "bigfactories_usedfilter");
	}

	/**
	 * Each recipe below is a pattern followed by char-to-ingredient pairs. Each pattern string is
	 * one grid row, a space is an empty slot, and the first ItemStack argument is the output.
	 */
	public static void recipesInit() {
		// bolts1 serves as an ingredient in many recipes, and bolts16 is the output of the bolt
		// recipes.
		ItemStack bolts1 = new ItemStack(BigFactories.boltItem, 1);
		ItemStack bolts16 = new ItemStack(BigFactories.boltItem, 16);
		ItemStack gears = new ItemStack(BigFactories.gearItem, 1);
		ItemStack advgears = new ItemStack(BigFactories.advGearItem, 1);
		ItemStack lard = new ItemStack(BigFactories.lardItem, 1);
		ItemStack cleanFilter = new ItemStack(BigFactories.cleanFilterItem, 1);
		ItemStack usedFilter = new ItemStack(BigFactories.usedFilterItem, 1);
		ItemStack chestSmall = new ItemStack(BigFactories.chestSmallBlock, 1);
		ItemStack chestMedium = new ItemStack(BigFactories.chestMediumBlock, 1);
		ItemStack chestLarge = new ItemStack(BigFactories.chestLargeBlock, 1);
		ItemStack tankMedium = new ItemStack(BigFactories.tankMediumBlock, 1);
		ItemStack tankLarge = new ItemStack(BigFactories.tankLargeBlock, 1);
		ItemStack energyConnector = new ItemStack(BigFactories.energyConnectorBlock, 1);
		ItemStack machFoundry = new ItemStack(BigFactories.machFoundryBlock, 1);
		ItemStack machFoundryAdv = new ItemStack(BigFactories.machFoundryAdvBlock, 1);
		ItemStack machDistillery = new ItemStack(BigFactories.machDistilleryBlock, 1);
		ItemStack machFermenter = new ItemStack(BigFactories.machFermenterBlock, 1);
		ItemStack machOilPurifier = new ItemStack(BigFactories.machOilPurifierBlock, 1);
		ItemStack machWaterPurifier = new ItemStack(BigFactories.machWaterPurifierBlock, 1);
		ItemStack machBleacher = new ItemStack(BigFactories.machBleacherBlock, 1);
		ItemStack fillerSmoothMetal = new ItemStack(BigFactories.fillerClayBlock, 1);
		ItemStack fillerRoughMetal = new ItemStack(BigFactories.fillerDarkClayBlock, 1);
		ItemStack fillerSmoothMetal2 = new ItemStack(BigFactories.fillerClayBlock, 2);
		ItemStack fillerRoughMetal2 = new ItemStack(BigFactories.fillerDarkClayBlock, 2);
		ItemStack filler = new ItemStack(BigFactories.fillerBlock, 1);
		ItemStack fillerCopper2 = new ItemStack(BigFactories.fillerCopperBlock, 2);
		ItemStack fillerWood = new ItemStack(BigFactories.fillerWoodBlock, 1);
		ItemStack fillerForge = new ItemStack(BigFactories.fillerForgeBlock, 1);

		ItemStack ironIngot = new ItemStack(Items.field_151042_j, 1);
		ItemStack goldIngot = new ItemStack(Items.field_151043_k, 1);
		// An ore dictionary name rather than a stack, so any registered copper ingot matches. Only
		// ShapedOreRecipe resolves such names, which is why each recipe using it is wrapped in
		// one.
		String copperIngot = "ingotCopper";
		// Short.MAX_VALUE is the wildcard damage value, so any plank variant of this block fits
		// the recipes that use planks.
		ItemStack planks = new ItemStack(Blocks.field_150344_f, 1, Short.MAX_VALUE);
		ItemStack diamond = new ItemStack(Items.field_151045_i, 1);
		ItemStack redstone = new ItemStack(Items.field_151137_ax, 1);

		ItemStack ironBars = new ItemStack(Blocks.field_150411_aY, 1);
		ItemStack glassPane = new ItemStack(Blocks.field_150410_aZ, 1);
		ItemStack glass = new ItemStack(Blocks.field_150359_w, 1);
		ItemStack bricks = new ItemStack(Blocks.field_150336_V, 1);
		ItemStack furnace = new ItemStack(Blocks.field_150460_al, 1);
		// Damage values 0 and 15 pick two variants of the same block.
		ItemStack whiteClay = new ItemStack(Blocks.field_150406_ce, 1, 0);
		ItemStack blackClay = new ItemStack(Blocks.field_150406_ce, 1, 15);

		ItemStack pork = new ItemStack(Items.field_151147_al, 1);
		ItemStack bowl = new ItemStack(Items.field_151054_z, 1);
		ItemStack woolWhite = new ItemStack(Blocks.field_150325_L, 1, 0);
		ItemStack stick = new ItemStack(Items.field_151055_y, 1, 0);
		ItemStack enderPearl = new ItemStack(Items.field_151079_bi, 1);

		/* NEEDED ITEMS/BLOCKS*/

		ItemStack bucket = new ItemStack(Items.field_151133_ar, 1);
		ItemStack workbench = new ItemStack(Blocks.field_150462_ai, 1);
		ItemStack sand = new ItemStack(Blocks.field_150354_m, 1);

		/* CRAFT RECIPES*/
		GameRegistry.addRecipe(bolts16, new Object[] {"xx", "yy", "yy", 'x', goldIngot, 'y', ironIngot});
		// Same shape with copper in the top row. Both recipes are registered, so either metal
		// works.
		GameRegistry.addRecipe(new ShapedOreRecipe(bolts16, new Object[] {"xx", "yy", "yy", 'x', copperIngot, 'y', ironIngot}));
		// A single row of bolt, ingot, bolt gives one gear. Three recipes cover iron, gold and
		// copper in the centre.
		GameRegistry.addRecipe(gears, new Object[] {"xyx", 'x', bolts1, 'y', ironIngot});
		GameRegistry.addRecipe(gears, new Object[] {"xyx", 'x', bolts1, 'y', goldIngot});
		GameRegistry.addRecipe(new ShapedOreRecipe(gears, new Object[] {"xyx", 'x', bolts1, 'y', copperIngot}));
		GameRegistry.addRecipe(lard, new Object[] {"x", "x", "y", 'x', pork, 'y', bowl});
		GameRegistry.addRecipe(cleanFilter, new Object[] {"xxx", "yyy", "xxx", 'x', woolWhite, 'y', stick});
		// Top row is diamond alone in the middle, then bolt, iron, bolt, then three redstone: nine
		// items for one advanced gear.
		GameRegistry.addRecipe(advgears, new Object[] {" d ", "bib", "rrr", 'd', diamond, 'b', bolts1, 'r', redstone, 'i', ironIngot});
		GameRegistry.addRecipe(fillerRoughMetal2, new Object[] {"xyx", " y ", 'x', bolts1, 'y', ironIngot});
		// Two bolts and an ingot on top with gold centred below yields two of fillerClayBlock; the
		// next line swaps gold for copper.
		GameRegistry.addRecipe(fillerSmoothMetal2, new Object[] {"xyx", " z ", 'x', bolts1, 'y', ironIngot, 'y', ironIngot, 'z', goldIngot});
		GameRegistry.addRecipe(new ShapedOreRecipe(fillerSmoothMetal2, new Object[] {"xyx", " z ", 'x', bolts1, 'y', ironIngot, 'z', copperIngot}));
		// Planks fill every edge slot except the top centre, which takes a gear, and the centre
		// slot stays empty.
		GameRegistry.addRecipe(chestSmall, new Object[] {"xyx", "x x", "xxx", 'x', planks, 'y', gears});
		// A two-slot row, filler then gear, lets the recipe fit anywhere in the grid.
		GameRegistry.addRecipe(chestMedium, new Object[] {"rg", 'g', gears, 'r', fillerRoughMetal});
		GameRegistry.addRecipe(chestLarge, new Object[] {"gsg", 'g', gears, 's', fillerSmoothMetal});
		GameRegistry.addRecipe(tankMedium, new Object[] {"r", "g", 'g', gears, 'r', fillerRoughMetal});
		GameRegistry.addRecipe(tankLarge, new Object[] {"g", "s", "g", 'g', gears, 's', fillerSmoothMetal});
		GameRegistry.addRecipe(energyConnector, new Object[] {"gsg", "iii", 's', fillerSmoothMetal, 'g', gears, 'i', redstone});
		// Machines share a shape: a top row of gears or advanced gears around a filler block, with
		// one distinguishing item centred beneath.
		GameRegistry.addRecipe(machFoundry, new Object[] {"grg", " f ", 'g', gears, 'r', fillerRoughMetal, 'f', furnace});
		GameRegistry.addRecipe(machFoundryAdv, new Object[] {"ara", " f ", 'a', advgears, 'r', fillerRoughMetal, 'f', furnace});
		GameRegistry.addRecipe(machFermenter, new Object[] {"gsg", " p ", 'g', gears, 's', fillerSmoothMetal, 'p', planks});
		GameRegistry.addRecipe(machDistillery, new Object[] {"asa", " l ", 'a', advgears, 's', fillerSmoothMetal, 'l', glass});
		GameRegistry.addRecipe(machOilPurifier, new Object[] {"asa", " b ", 'a', advgears, 's', fillerSmoothMetal, 'b', bucket});
		GameRegistry.addRecipe(machWaterPurifier, new Object[] {"gsg", " n ", 'g', gears, 's', fillerSmoothMetal, 'n', sand});
		GameRegistry.addRecipe(machBleacher, new Object[] {"asa", " w ", 'a', advgears, 's', fillerSmoothMetal, 'w', workbench});
		// Filler recipes from here reuse the bolt, item, bolt row, varying only the centre item.
		GameRegistry.addRecipe(filler, new Object[] {"xyx", 'x', bolts1, 'y', bricks});
		// A second ingot below the centre turns the single row into two rows and gives two blocks;
		// the next line is the copper form.
		GameRegistry.addRecipe(fillerCopper2, new Object[] {"xyx", " y ", 'x', bolts1, 'y', goldIngot});
		GameRegistry.addRecipe(new ShapedOreRecipe(fillerCopper2, new Object[] {"xyx", " y ", 'x', bolts1, 'y', copperIngot}));
		GameRegistry.addRecipe(fillerWood, new Object[] {"xyx", 'x', bolts1, 'y', planks});
		// A furnace in the centre gives one fillerForgeBlock.
		GameRegistry.addRecipe(fillerForge, new Object[] {"xyx", 'x', bolts1, 'y', furnace});
	}
}
