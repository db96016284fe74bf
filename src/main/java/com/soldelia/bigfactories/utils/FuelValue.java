package com.soldelia.bigfactories.utils;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

public class FuelValue
{
	/**
	 * Fuel units per 1000 mB, by fluid name.
	 */
	private static Map<String, Integer> fluidFuels = new HashMap<String, Integer>();
	
	/**
	 * The furnace burn time, 0 for null or an item that is no fuel.
	 */
	public static int getValue(ItemStack stack)
	{
		// Vanilla furnace burn time in ticks, for example 1600 for coal.
		return TileEntityFurnace.func_145952_a(stack);
	}
	
	/**
	 * Units per 1000 mB, 0 for null or a fluid that is no fuel.
	 */
	public static int getValue(FluidStack stack)
	{
		if((stack == null) || (stack.getFluid() == null)) return 0;
		// Looked up by name, so any fluid registered under that name matches.
		Integer value = fluidFuels.get(stack.getFluid().getName());
		return (value == null) ? 0 : value;
	}
	
	/**
	 * Runs in post-init, so oil and fuel of other mods are already registered.
	 */
	public static void initFluidFuelList()
	{
		// Cleared first so a second call keeps no old entries.
		fluidFuels.clear();
		// 20000 is the burn time of a lava bucket.
		fluidFuels.put(FluidRegistry.LAVA.getName(), 20000);
		// Missing fluids are skipped, so oil and fuel count only when another mod registers them.
		addFluid(FluidRegistry.getFluid("oil"), 20000);
		addFluid(FluidRegistry.getFluid("fuel"), 60000);
	}
	
	private static void addFluid(Fluid fluid, int value)
	{
		if(fluid != null) fluidFuels.put(fluid.getName(), value);
	}
}
