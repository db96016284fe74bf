/*
 * Builds and serves the mod's machine recipes. initRecipes fills a static list in which each index
 * equals the recipe's id, putting empty placeholders where oil recipes cannot exist so the indices
 * stay fixed. getRecipe and getRecipeDistillery hand out copies of those templates, and callers
 * then adjust a copy with update or updateWool for the actual ore, ingot or wool colour. Each
 * recipe keeps item stacks in a 20-slot array and fluids in a 10-slot array, with inputs at low
 * indices and outputs higher up.
 */
package com.soldelia.bigfactories.utils;

import com.soldelia.bigfactories.BigFactories;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

public class BFRecipe
{
	/**
	 * Filled by initRecipes; index i holds the recipe with id i, from 0 to 8, so every lookup
	 * depends on initRecipes having run first.
	 */
	public static List<BFRecipe> recipes;
	
	/**
	 * Reference items captured in initRecipes; update and updateWool find the stacks to replace by
	 * comparing against them.
	 */
	private static Item ironOreItem;
	private static Item ironIngot;
	private static Fluid oilFluid;
	private static Fluid fuelFluid;
	
	private static Item wool;
	private static Item dye;
	// Maps a wool color meta to the dye meta produced when bleaching it
	private static int[] colorTable = new int[16];
	
	/**
	 * Equals the recipe's index in recipes; 0 marks an empty placeholder.
	 */
	public int id;
	public int time;
	public int fuelUnits;
	public int energyNeed;
	
	/**
	 * Placeholders keep NONE, a type that no getRecipe branch returns.
	 */
	public MachineType machineType = MachineType.NONE;
	
	public boolean metal = false;
	
	/**
	 * The recipes built here use item slots 0 to 5 for inputs and 6 upward for outputs, the split
	 * that updateWool relies on.
	 */
	public ItemStack[] recipeStacks = new ItemStack[20];
	/**
	 * The recipes built here put fluid inputs at 0 and 1 and fluid outputs at 4 and 6.
	 */
	public FluidStack[] fluidStacks = new FluidStack[10];
	
	public String name;
	
	/**
	 * Placeholder recipe named "empty" with id 0; time, fuel and energy stay 0.
	 */
	public BFRecipe()
	{
		this.id = 0;
		this.machineType = MachineType.NONE;
		name = "empty";
	}
	
	public BFRecipe(int id, int time, int fuelUnits, int energyNeed, MachineType machineType, boolean metal, ItemStack[] recipeStacks, FluidStack[] fluidStacks, String name)
	{
		this.id = id;
		this.time = time;
		this.fuelUnits = fuelUnits;
		this.energyNeed = energyNeed;
		
		this.machineType = machineType;
		this.metal = metal;
		this.name = name;
		// A null argument keeps the fresh 20- and 10-slot defaults, so the recipe still has usable
		// empty arrays.
		if(recipeStacks != null) this.recipeStacks = recipeStacks;
		if(fluidStacks != null) this.fluidStacks = fluidStacks;
	}
	
	public BFRecipe(BFRecipe oldRecipe)
	{
		this.id = oldRecipe.id;
		this.time = oldRecipe.time;
		this.fuelUnits = oldRecipe.fuelUnits;
		this.energyNeed = oldRecipe.energyNeed;
		
		this.machineType = oldRecipe.machineType;
		this.metal = oldRecipe.metal;
		this.name = oldRecipe.name;
		
		// this.recipeStacks is already the new 20-slot array here, so the loop walks 20 slots and
		// fills only those set in oldRecipe; the rest stay null.
		if(recipeStacks != null)
		{
			for(int i = 0; i < recipeStacks.length; i++)
			{
				if(oldRecipe.recipeStacks[i] != null)
				{
					this.recipeStacks[i] = oldRecipe.recipeStacks[i].func_77946_l();
				}
			}
		}
		if(fluidStacks != null)
		{
			for(int i = 0; i < fluidStacks.length; i++)
			{
				if(oldRecipe.fluidStacks[i] != null)
				{
					// Each fluid stack is copied, so changing amounts on the copy leaves the
					// template untouched.
					this.fluidStacks[i] = oldRecipe.fluidStacks[i].copy();
				}
			}
		}
	}
	
	/**
	 * Every lookup goes through this, so the shared templates in recipes are never handed out
	 * directly.
	 */
	public BFRecipe copy()
	{
		return new BFRecipe(this);
	}
	
	public static void initRecipes()
	{
		// Reference items are stored first so that update and updateWool can match against them
		// later.
		ironOreItem = Item.func_150898_a(Blocks.field_150366_p);
		ironIngot = Items.field_151042_j;
		oilFluid = FluidRegistry.getFluid("oil");
		fuelFluid = FluidRegistry.getFluid("fuel");
		
		wool = Item.func_150898_a(Blocks.field_150325_L);
		dye = Items.field_151100_aR;
		
		// By default wool colour i maps to dye 15 - i; e.g. colour 3 gives dye 12.
		for(int i = 0; i < 16; i++)
		{
			colorTable[i] = 15 - i;
		}
		// With this config set, four colours get other dye values; e.g. colour 15 maps to 8
		// instead of 0.
		if(BigFactories.cfgBleacherOnlyDyeItems)
		{
			colorTable[15] = 8;
			colorTable[13] = 6;
			colorTable[12] = 14;
			colorTable[11] = 12;
		}
		// Oil recipes are built only when fluids named oil and fuel are both registered.
		if((oilFluid != null) && (fuelFluid != null))
		{
			BigFactories.oilExists = true;
			BFLog.println("oil and fuel found");
			BigFactories.oilFluid = oilFluid;
			BigFactories.fuelFluid = fuelFluid;
		}
		
		// A new list is made on each call, so calling again rebuilds every recipe from the current
		// config.
		recipes = new ArrayList();
		int outputAmount = 0;
		
		// Index 0 holds an empty recipe so that each list index matches its id.
		recipes.add(new BFRecipe());
		
		ItemStack[] fRecipe = new ItemStack[20];
		fRecipe[0] = new ItemStack(Blocks.field_150366_p, 8);
		// Output scales with the config factor, truncated and clamped to 1..64; e.g. factor 1.5
		// gives 24 ingots, while 0.05 gives 0.8, which truncates to 0 and is raised to 1.
		outputAmount = (int)(16.0F * BigFactories.cfgFoundryKoef);
		if(outputAmount <= 0) outputAmount = 1;
		if(outputAmount > 64) outputAmount = 64;
		fRecipe[6] = new ItemStack(Items.field_151042_j, outputAmount);
		recipes.add(new BFRecipe(1, BigFactories.cfgFoundryTime, BigFactories.cfgFoundryFuelNeed, 0, MachineType.FOUNDRY, true, fRecipe, null, "metal duplication"));
		
		ItemStack[] ferRecipe = new ItemStack[20];
		ferRecipe[0] = new ItemStack(Blocks.field_150434_aF, 64);
		ferRecipe[1] = new ItemStack(Items.field_151102_aT, 4);
		FluidStack[] ferFluid = new FluidStack[10];
		ferFluid[0] = new FluidStack(FluidRegistry.WATER, 64000);
		// Fluid output is clamped to 1000..64000; e.g. factor 0.5 gives 32000, while factor 0.01
		// gives 640 and is raised to 1000.
		outputAmount = (int)(64000.0F * BigFactories.cfgFermenterKoef);
		if(outputAmount < 1000) outputAmount = 1000;
		if(outputAmount > 64000) outputAmount = 64000;
		ferFluid[4] = new FluidStack(BigFactories.cactiSyrup, outputAmount);
		recipes.add(new BFRecipe(2, BigFactories.cfgFermenterTime, 0, 0, MachineType.FERMENTER, false, ferRecipe, ferFluid, "cactus fermenting"));
		
		ItemStack[] disRecipe = new ItemStack[20];
		FluidStack[] disFluid = new FluidStack[10];
		disFluid[0] = new FluidStack(BigFactories.cactiSyrup, 64000);
		// Uses the same clamp as fermenting; e.g. factor 2 gives 16000 acid from 64000 syrup.
		outputAmount = (int)(8000.0F * BigFactories.cfgDistilleryKoef);
		if(outputAmount < 1000) outputAmount = 1000;
		if(outputAmount > 64000) outputAmount = 64000;
		disFluid[4] = new FluidStack(BigFactories.cactiAcid, outputAmount);
		recipes.add(new BFRecipe(3, BigFactories.cfgDistilleryTime, 6400, 0, MachineType.DISTILERY, false, disRecipe, disFluid, "acid distilling"));
		
		ItemStack[] afRecipe = new ItemStack[20];
		afRecipe[0] = new ItemStack(Blocks.field_150366_p, 8);
		// Starts from 24 ingots per 8 ore and is scaled and clamped like the plain foundry; e.g.
		// factor 3 gives 72, which is capped at 64.
		outputAmount = (int)(24.0F * BigFactories.cfgFoundryAdvKoef);
		if(outputAmount <= 0) outputAmount = 1;
		if(outputAmount > 64) outputAmount = 64;
		afRecipe[6] = new ItemStack(Items.field_151042_j, outputAmount);
		FluidStack[] afFluid = new FluidStack[10];
		afFluid[0] = new FluidStack(BigFactories.cactiAcid, 8000);
		recipes.add(new BFRecipe(4, BigFactories.cfgFoundryAdvTime, BigFactories.cfgFoundryAdvFuelNeed, 0, MachineType.FOUNDRYADV, true, afRecipe, afFluid, "metal triplication"));
		
		// Without oil, ids 5 to 7 become placeholders, so the bleaching recipe still sits at index
		// 8.
		if(BigFactories.oilExists)
		{
			ItemStack[] opRecipe = new ItemStack[20];
			FluidStack[] opFluid = new FluidStack[10];
			opFluid[0] = new FluidStack(oilFluid, 8000);
			opFluid[1] = new FluidStack(FluidRegistry.WATER, 16000);
			opFluid[4] = new FluidStack(BigFactories.pureOil, 8000);
			opFluid[6] = new FluidStack(BigFactories.oilyWater, 16000);
			recipes.add(new BFRecipe(5, BigFactories.cfgOilPurifierTime, 19000, 700000, MachineType.OILPURIFIER, false, opRecipe, opFluid, "oil purifying"));
		}
		else
		{
			recipes.add(new BFRecipe());
		}
		
		if(BigFactories.oilExists)
		{
			ItemStack[] dis2Recipe = new ItemStack[20];
			FluidStack[] dis2Fluid = new FluidStack[10];
			dis2Fluid[0] = new FluidStack(BigFactories.pureOil, 8000);
			// E.g. factor 0.1 gives 800 fuel, which is raised to 1000.
			outputAmount = (int)(8000.0F * BigFactories.cfgDistilleryKoefFuel);
			if(outputAmount < 1000) outputAmount = 1000;
			if(outputAmount > 64000) outputAmount = 64000;
			dis2Fluid[4] = new FluidStack(fuelFluid, outputAmount);
			recipes.add(new BFRecipe(6, BigFactories.cfgDistilleryTimeFuel, 19000, 700000, MachineType.DISTILERY, false, dis2Recipe, dis2Fluid, "fuel distilling"));
		}
		else
		{
			recipes.add(new BFRecipe());
		}
		
		if(BigFactories.oilExists)
		{
			ItemStack[] wpRecipe = new ItemStack[20];
			// Filters go in as an item input at slot 0 and come back as used filters at slot 6.
			wpRecipe[0] = new ItemStack(BigFactories.cleanFilterItem, 2);
			wpRecipe[6] = new ItemStack(BigFactories.usedFilterItem, 2);
			FluidStack[] wpFluid = new FluidStack[10];
			wpFluid[0] = new FluidStack(BigFactories.oilyWater, 32000);
			wpFluid[4] = new FluidStack(FluidRegistry.WATER, 30000);
			wpFluid[6] = new FluidStack(oilFluid, 2000);
			recipes.add(new BFRecipe(7, BigFactories.cfgWaterPurifierTime, 0, 0, MachineType.WATERPURIFIER, false, wpRecipe, wpFluid, "water purifying"));
		}
		else
		{
			recipes.add(new BFRecipe());
		}
		
		ItemStack[] blRecipe = new ItemStack[20];
		// updateWool later sets the wool in input slots 0 to 5 and the dye stack from colorMeta.
		blRecipe[0] = new ItemStack(wool, 8);
		blRecipe[1] = new ItemStack(BigFactories.lardItem, 2);
		// The output wool is given damage 0 explicitly, and updateWool never edits it because it
		// only touches wool in slots 0 to 5.
		blRecipe[6] = new ItemStack(Blocks.field_150325_L, 8, 0);
		blRecipe[7] = new ItemStack(dye, 8);
		blRecipe[8] = new ItemStack(Items.field_151054_z, 2);
		FluidStack[] blFluid = new FluidStack[10];
		blFluid[0] = new FluidStack(BigFactories.cactiAcid, 1000);
		blFluid[1] = new FluidStack(FluidRegistry.WATER, 4000);
		recipes.add(new BFRecipe(8, BigFactories.cfgBleacherTime, 0, 24000, MachineType.BLEACHER, true, blRecipe, blFluid, "wool bleaching"));
	}
	
	public static BFRecipe getRecipe(MachineType mt)
	{
		// Each type maps to a fixed index; DISTILERY always gets the acid recipe at index 3, and
		// the fuel version comes only through getRecipeDistillery.
		if(mt == MachineType.FOUNDRY)
		{
			return recipes.get(1).copy();
		}
		if(mt == MachineType.FERMENTER)
		{
			return recipes.get(2).copy();
		}
		if(mt == MachineType.DISTILERY)
		{
			return recipes.get(3).copy();
		}
		if(mt == MachineType.FOUNDRYADV)
		{
			return recipes.get(4).copy();
		}
		if(mt == MachineType.OILPURIFIER)
		{
			// Oil-dependent types return null when oil is absent instead of returning the
			// placeholder at that index.
			if(BigFactories.oilExists)
			{
				return recipes.get(5).copy();
			}
			return null;
		}
		if(mt == MachineType.WATERPURIFIER)
		{
			if(BigFactories.oilExists)
			{
				return recipes.get(7).copy();
			}
			return null;
		}
		if(mt == MachineType.BLEACHER)
		{
			return recipes.get(8).copy();
		}
		// Unknown types, including NONE, return null, so callers must check the result.
		return null;
	}
	
	public static BFRecipe getRecipeDistillery(int type)
	{
		// Type 1 is acid distilling and type 2 is fuel distilling; without oil, type 2 returns a
		// copy of the empty placeholder rather than null.
		if(type == 1)
		{
			return recipes.get(3).copy();
		}
		if(type == 2)
		{
			return recipes.get(6).copy();
		}
		return null;
	}
	
	public void update(ItemStack ore, ItemStack ingot)
	{
		// ore and ingot must be non-null, since both are dereferenced here before any slot is
		// checked.
		BFLog.println("updating recipe: ore" + ore.func_77977_a() + "; ingot: " + ingot.func_77977_a());
		for(int i = 0; i < this.recipeStacks.length; i++)
		{
			if((this.recipeStacks[i] != null) && (this.recipeStacks[i].func_77973_b() == ironOreItem))
			{
				// Ore slots take the given ore's item and damage but keep their own count.
				this.recipeStacks[i] = new ItemStack(ore.func_77973_b(), this.recipeStacks[i].field_77994_a, ore.func_77960_j());
			}
			if((this.recipeStacks[i] != null) && (this.recipeStacks[i].func_77973_b() == ironIngot))
			{
				// Ingot counts are multiplied by the given stack's size and capped at 64; e.g. 16
				// ingots with a stack of 2 give 32, and with a stack of 5 give 80, which is capped
				// at 64.
				int stackSize = this.recipeStacks[i].field_77994_a * ingot.field_77994_a;
				if(stackSize > 64) stackSize = 64;
				this.recipeStacks[i] = new ItemStack(ingot.func_77973_b(), stackSize, ingot.func_77960_j());
			}
		}
	}
	
	public void updateWool(int colorMeta)
	{
		BFLog.println("updating recipe: colormeta value" + colorMeta);
		// Colours of 16 and above are ignored, leaving the recipe as it was.
		if(colorMeta >= 16) return;
		for(int i = 0; i < 6; i++)
		{
			if((this.recipeStacks[i] != null) && (this.recipeStacks[i].func_77973_b() == wool))
			{
				this.recipeStacks[i].func_77964_b(colorMeta);
			}
		}
		// Dye is matched only from slot 6 upward, so it is recoloured only as an output.
		for(int i = 6; i < this.recipeStacks.length; i++)
		{
			if((this.recipeStacks[i] != null) && (this.recipeStacks[i].func_77973_b() == dye))
			{
				this.recipeStacks[i].func_77964_b(getDyeMeta(colorMeta));
			}
		}
	}
	
	private int getDyeMeta(int colorMeta)
	{
		// Reads the table set in initRecipes, so the result depends on the bleacher config at that
		// time.
		return colorTable[colorMeta];
	}
	
	public String toString()
	{
		String string = "";
		// Lists only slots 0 to 11 and skips empty ones.
		for(int i = 0; i < 12; i++)
		{
			if(this.recipeStacks[i] == null) continue;
			string = string + "[" + i + "] " + this.recipeStacks[i].func_77977_a() + "(" + this.recipeStacks[i].field_77994_a + "); ";
		}
		return string;
	}
}
