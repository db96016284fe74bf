/*
 * Runs a multiblock machine controller that keeps 20 item slots and 10 fluid slots, saves them to
 * NBT and sends them to clients in update packets. A right click or GUI button first finds the
 * structure's lowest corner with findCorner, checks its shell with checkForm, and then uses
 * setFactory to record the attached chests, tanks, fillers and special positions. Once formed, the
 * tick runs a state machine once every 20 calls: action 0 picks a recipe, 1 pulls inputs from
 * input storages, 2 spends energy and fuel until progress reaches the recipe length, and 3 pushes
 * outputs to output storages before returning to 0. checkRecipe and isOutputEmpty write the shared
 * scratch fields loadStack, loadFluid and slot, and loadInput and unloadOutput read them straight
 * afterwards, so those pairs must run in that order.
 */
package com.soldelia.bigfactories.tileentities;

import com.soldelia.bigfactories.BigFactories;
import com.soldelia.bigfactories.utils.BFEnergyStorage;
import com.soldelia.bigfactories.utils.BFLog;
import com.soldelia.bigfactories.utils.BFRecipe;
import com.soldelia.bigfactories.utils.BlockCoords;
import com.soldelia.bigfactories.utils.CoordsSpecial;
import com.soldelia.bigfactories.utils.CoordsType;
import com.soldelia.bigfactories.utils.FuelValue;
import com.soldelia.bigfactories.utils.IBFMultiblock;
import com.soldelia.bigfactories.utils.ItemTransfer;
import com.soldelia.bigfactories.utils.MachineType;
import com.soldelia.bigfactories.utils.OreToMetal;
import com.soldelia.bigfactories.utils.StorageType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;

import scala.actors.threadpool.Arrays;

/**
 * Acts as the master of its structure: it reports no master of its own, so the corner walk passes
 * through it, and checkFormCycle counts its instances to allow only one controller in a shell.
 */
public class MachineTE extends BasicBFTE implements ISidedInventory, IBFMultiblock {

	/**
	 * Supplies the structure size, energy costs, fuel use and recipe choice; the no-argument
	 * constructor leaves it as NONE.
	 */
	public MachineType machineType = MachineType.NONE; // machine type
	// structure:
	// 0-5 = recipe inputs (0 = ore/wool)
	// 6-14 = output
	private ItemStack[] machineItemStacks = new ItemStack[20]; // storage for
																// items
	private FluidStack[] machineFluidStacks = new FluidStack[10];
	// 0-3 fluid inputs
	// 4-7 fluid outputs
	public boolean isFormed = false; // is multiblok formed?
	/**
	 * Set true by setFactory and cleared by button 2 and cancelMultiblock; while it is false, each
	 * work cycle only lets the fuel buffer run down.
	 */
	private boolean active = false; // is machine active?
	/**
	 * Starts at 1, is overwritten on NBT load, and values outside 0-3 match no case in the tick
	 * switch, so nothing happens on that cycle.
	 */
	private int action = 1; // 0 = waiting for input to select recipe, 1 =
							// loading input, 2 = smelting, 3 =
							// unloading output
	public int recipeLength; // smelting length
	/**
	 * Advances only in doSmelt when a full fuel step was paid, and is reset when inputs finish
	 * loading, during unloading and on cancel.
	 */
	public int recipeProgress; // smelting progress
	public int burnSize; // size (capacity) of burning tank
	/**
	 * Fuel buffer in fuel-value units, topped up from FUEL storages; it drops by burnStep per
	 * smelting cycle or by burnStepEmpty otherwise, and is floored at 0.
	 */
	public int burnActual; // actual size of fuel
	/**
	 * Set to fuelUnits / recipeLength with integer division, e.g. 1000 / 200 = 5 per cycle; any
	 * remainder is dropped.
	 */
	public int burnStep; // size of actual burning step
	/**
	 * Default capacity 10000; the typed constructor replaces both capacity and max extract with
	 * machineType.energyCapacity.
	 */
	public BFEnergyStorage energy = new BFEnergyStorage(0, 10000, 0); // energy
																		// storage
	public int energyStepWorking; // size of actual energy step during working

	/**
	 * Counts tick calls from 0 to 19; work only happens on the call that pushes it past 19, so
	 * once every 20 calls.
	 */
	private int innerCounter = 0;
	/**
	 * Counts completed 20-call cycles and is saved with the tile.
	 */
	public int outterCounter = 0;

	/**
	 * Rebuilt by setFactory; each entry carries a storage type and a fluid-tank flag, and findOre,
	 * loadInput, burnFuel and unloadOutput walk it in order, so earlier entries are tried first.
	 */
	List<CoordsType> storageList = new ArrayList<CoordsType>(); // coordinates
																// of
																// chests/tanks
	List<BlockCoords> fillerList = new ArrayList<BlockCoords>(); // coordinates
																	// of
																	// filler
																	// blocks
	List<CoordsSpecial> specialList = new ArrayList<CoordsSpecial>();
	/**
	 * Written by checkForm and read by setFactory to swap width and depth and to place the special
	 * blocks.
	 */
	private boolean swappedSides; // multiblock sides swapped
	/**
	 * Becomes true only when checkRecipe passes inside loadInput; action 0 clears it once the
	 * output slots are empty.
	 */
	private boolean isRecipeLoaded = false; // is recept loaded into crafting
											// table?
	private BFRecipe actualRecipe = null; // actual recept (from list)
	/**
	 * A copy of slot 0 when it holds something, otherwise the stack offered by an input chest;
	 * updateRecipe adapts the recipe to it.
	 */
	private ItemStack actualOre; // actual ore (for metal recepts)
	private FluidStack actualFluid; // actual output fluid
	/**
	 * Reset at the start of every useEnergy call and set only when that call could not pay its
	 * step.
	 */
	public boolean energyMissing = false;
	/**
	 * A chest with storage id n sets index n-1 and a tank sets index n+3, so id 2 sets index 1 for
	 * a chest or 5 for a tank; ids of 0 or less set nothing.
	 */
	public boolean[] storageHave = new boolean[8]; // storage types connected
													// to machine
	private int lastRunnigState = -1;

	/**
	 * Scratch stack: the missing input amount from checkRecipe or the first output stack from
	 * isOutputEmpty, read by the method that called it.
	 */
	ItemStack loadStack;
	/**
	 * Fluid counterpart of loadStack, filled by the same two methods.
	 */
	FluidStack loadFluid;
	/**
	 * Index that goes with loadStack or loadFluid; it points into the item array for items and
	 * into the fluid array for fluids.
	 */
	int slot;

	/**
	 * Leaves machineType as NONE and the energy storage at its default capacity of 10000.
	 */
	public MachineTE() {
	}

	/**
	 * Setting max extract equal to capacity lets useEnergy take any step up to the whole buffer in
	 * one call.
	 */
	public MachineTE(MachineType machineType) {
		this.machineType = machineType;
		this.energy.setCapacity(this.machineType.energyCapacity);
		this.energy.setMaxExtract(this.machineType.energyCapacity);
	}

	/**
	 * Returns the item array length, 20, which the NBT load also uses to size the new array.
	 */
	@Override
	public int func_70302_i_() {
		return machineItemStacks.length;
	}

	/**
	 * Direct array access with no bounds check, so a slot outside 0-19 throws.
	 */
	@Override
	public ItemStack func_70301_a(int slot) {
		return machineItemStacks[slot];
	}
	
	/**
	 * Takes the whole stack when amount covers it; otherwise splits amount off and nulls the slot
	 * if it is left at 0, e.g. 10 items with amount 3 returns 3 and leaves 7.
	 */
	@Override
	public ItemStack func_70298_a(int slot, int amount) {
		if (machineItemStacks[slot] != null) {
			if (machineItemStacks[slot].field_77994_a <= amount) {
				ItemStack itemstack = machineItemStacks[slot];
				machineItemStacks[slot] = null;
				return itemstack;
			} else {
				ItemStack itemstack = machineItemStacks[slot].func_77979_a(amount);
				if (machineItemStacks[slot].field_77994_a == 0) {
					machineItemStacks[slot] = null;
				}
				return itemstack;
			}

		} else {
			return null;
		}
	}

	/**
	 * Clears the slot and returns its stack whole, without splitting.
	 */
	@Override
	public ItemStack func_70304_b(int slot) {
		if (machineItemStacks[slot] != null) {
			ItemStack itemstack = machineItemStacks[slot];
			machineItemStacks[slot] = null;
			return itemstack;
		} else {
			return null;
		}
	}

	/**
	 * Stores the given stack object itself and then cuts its count to the 64 limit, so the
	 * caller's stack is changed too.
	 */
	@Override
	public void func_70299_a(int slot, ItemStack itemstack) {
		machineItemStacks[slot] = itemstack;
		if (itemstack != null && itemstack.field_77994_a > this.func_70297_j_()) {
			itemstack.field_77994_a = this.func_70297_j_();
		}
	}

	@Override
	public String func_145825_b() {
		return "Test machine";
	}

	@Override
	public boolean func_145818_k_() {
		return true;
	}

	/**
	 * The limit applied by the slot setter above.
	 */
	@Override
	public int func_70297_j_() {
		return 64;
	}

	/**
	 * Rebuilds every array and list from scratch, so nothing from before the load survives;
	 * integer keys that are missing read as 0.
	 */
	@Override
	public void func_145839_a(NBTTagCompound tagCompound) {
		super.func_145839_a(tagCompound);
		NBTTagList tagList = tagCompound.func_150295_c("Items", 10);
		// Sized from func_70302_i_, which returns the current array length, so the array stays at
		// 20 slots.
		this.machineItemStacks = new ItemStack[this.func_70302_i_()];
		for (int i = 0; i < tagList.func_74745_c(); i++) {
			NBTTagCompound entryTag = tagList.func_150305_b(i);
			byte slotIndex = entryTag.func_74771_c("Slot");
			// Entries whose Slot byte is negative or beyond the array are dropped silently.
			if (slotIndex >= 0 && slotIndex < this.machineItemStacks.length) {
				this.machineItemStacks[slotIndex] = ItemStack.func_77949_a(entryTag);
			}
		}
		NBTTagList tagListFluids = tagCompound.func_150295_c("Fluids", 10);
		this.machineFluidStacks = new FluidStack[this.machineFluidStacks.length];
		for (int i = 0; i < tagListFluids.func_74745_c(); i++) {
			NBTTagCompound entryTag = tagListFluids.func_150305_b(i);
			byte slotIndex = entryTag.func_74771_c("Slot");
			if (slotIndex >= 0 && slotIndex < this.machineFluidStacks.length) {
				this.machineFluidStacks[slotIndex] = FluidStack.loadFluidStackFromNBT(entryTag);
			}
		}
		NBTTagList tagListStorage = tagCompound.func_150295_c("storages", 10);
		storageList = new ArrayList<CoordsType>();
		for (int i = 0; i < tagListStorage.func_74745_c(); i++) {
			NBTTagCompound entryTag = tagListStorage.func_150305_b(i);
			storageList.add(CoordsType.readFromNBT(entryTag));
		}
		// Runs after the storage list is rebuilt so the storageHave flags match the loaded list.
		this.updateStorageHave();
		NBTTagList tagListFillers = tagCompound.func_150295_c("fillers", 10);
		fillerList = new ArrayList<BlockCoords>();
		for (int i = 0; i < tagListFillers.func_74745_c(); i++) {
			NBTTagCompound entryTag = tagListFillers.func_150305_b(i);
			fillerList.add(BlockCoords.readFromNBT(entryTag));
		}
		NBTTagList tagListSpecials = tagCompound.func_150295_c("specials", 10);
		specialList = new ArrayList<CoordsSpecial>();
		for (int i = 0; i < tagListSpecials.func_74745_c(); i++) {
			NBTTagCompound entryTag = tagListSpecials.func_150305_b(i);
			specialList.add(CoordsSpecial.readFromNBT(entryTag));
		}
		// isFormed and active are restored as saved; the lists above are what let a formed machine
		// find its storages again after loading.
		this.isFormed = tagCompound.func_74767_n("formed");
		this.active = tagCompound.func_74767_n("active");
		this.action = tagCompound.func_74762_e("action");
		this.innerCounter = tagCompound.func_74762_e("innercounter");
		this.outterCounter = tagCompound.func_74762_e("outtercounter");
		this.recipeLength = tagCompound.func_74762_e("recipelength");
		this.recipeProgress = tagCompound.func_74762_e("recipeprogress");
		this.burnSize = tagCompound.func_74762_e("burnsize");
		this.burnActual = tagCompound.func_74762_e("burnactual");
		this.burnStep = tagCompound.func_74762_e("burnstep");
		this.energy.readFromNBT(tagCompound);
		this.energyStepWorking = tagCompound.func_74762_e("energystepworking");
	}

	/**
	 * Uses the same keys the load method reads; null array slots and null list entries are skipped
	 * rather than written.
	 */
	@Override
	public void func_145841_b(NBTTagCompound tagCompound) {
		super.func_145841_b(tagCompound);
		tagCompound.func_74757_a("formed", this.isFormed);
		tagCompound.func_74757_a("active", this.active);
		tagCompound.func_74768_a("action", this.action);
		tagCompound.func_74768_a("innercounter", this.innerCounter);
		tagCompound.func_74768_a("outtercounter", this.outterCounter);
		tagCompound.func_74768_a("recipelength", this.recipeLength);
		tagCompound.func_74768_a("recipeprogress", this.recipeProgress);
		tagCompound.func_74768_a("burnsize", this.burnSize);
		tagCompound.func_74768_a("burnactual", this.burnActual);
		tagCompound.func_74768_a("burnstep", this.burnStep);
		this.energy.writeToNBT(tagCompound);
		tagCompound.func_74768_a("energystepworking", this.energyStepWorking);
		NBTTagList tagList = new NBTTagList();
		for (int i = 0; i < this.machineItemStacks.length; i++) {
			if (this.machineItemStacks[i] != null) {
				NBTTagCompound entryTag = new NBTTagCompound();
				// The slot index is stored as a byte, which is enough for 20 item slots and 10
				// fluid slots.
				entryTag.func_74774_a("Slot", (byte) i);
				this.machineItemStacks[i].func_77955_b(entryTag);
				tagList.func_74742_a(entryTag);
			}
		}
		tagCompound.func_74782_a("Items", tagList);
		NBTTagList tagListFluids = new NBTTagList();
		for (int i = 0; i < this.machineFluidStacks.length; i++) {
			if (this.machineFluidStacks[i] != null) {
				NBTTagCompound entryTag = new NBTTagCompound();
				entryTag.func_74774_a("Slot", (byte) i);
				this.machineFluidStacks[i].writeToNBT(entryTag);
				tagListFluids.func_74742_a(entryTag);
			}
		}
		tagCompound.func_74782_a("Fluids", tagListFluids);
		NBTTagList tagListStorage = new NBTTagList();
		for (CoordsType st : storageList) {
			if (st != null) {
				NBTTagCompound entryTag = new NBTTagCompound();
				st.writeToNBT(entryTag);
				tagListStorage.func_74742_a(entryTag);
			}
		}
		tagCompound.func_74782_a("storages", tagListStorage);
		NBTTagList tagListFillers = new NBTTagList();
		for (BlockCoords filler : fillerList) {
			if (filler != null) {
				NBTTagCompound entryTag = new NBTTagCompound();
				filler.writeToNBT(entryTag);
				tagListFillers.func_74742_a(entryTag);
			}
		}
		tagCompound.func_74782_a("fillers", tagListFillers);
		NBTTagList tagListSpecials = new NBTTagList();
		for (CoordsSpecial sp : specialList) {
			if (sp != null) {
				NBTTagCompound entryTag = new NBTTagCompound();
				sp.writeToNBT(entryTag);
				tagListSpecials.func_74742_a(entryTag);
			}
		}
		tagCompound.func_74782_a("specials", tagListSpecials);
	}

	/**
	 * Sends the full saved state, including inventories, lists and counters, so the client's GUI
	 * can show progress, fuel and energy.
	 */
	@Override
	public Packet func_145844_m() {
		NBTTagCompound tag = new NBTTagCompound();
		this.func_145841_b(tag);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d,
				field_145849_e, -1, tag);
	}

	/**
	 * The client applies the packet through the same NBT load, then calls func_147471_g at its own
	 * position.
	 */
	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
		NBTTagCompound tag = packet.func_148857_g();
		this.func_145839_a(tag);
		field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
	}

	/**
	 * Checks only the upper bound: slot 10 or above gives null, while a negative slot throws.
	 */
	public FluidStack getInnerFluidStack(int slot) {
		if (slot < machineFluidStacks.length) {
			return machineFluidStacks[slot];
		} else {
			return null;
		}
	}

	/**
	 * Slots of 10 or above are ignored without any error.
	 */
	public void setInnerFluidStack(int slot, FluidStack fluid) {
		if (slot < machineFluidStacks.length) {
			machineFluidStacks[slot] = fluid;
		}
	}

	public boolean isActive() {
		return active;
	}

	public int getAction() {
		return action;
	}

	/**
	 * Returns the new state, so the caller learns whether the machine is now on.
	 */
	public boolean toggleActive() {
		active = !active;
		return active;
	}

	public void setActive(boolean newActive) {
		active = newActive;
	}

	/**
	 * Takes any value with no range check; see the action field for what happens outside 0-3.
	 */
	public void setAction(int newAction) {
		action = newAction;
	}

	/**
	 * Runs only when field_72995_K is false; the world calls it once per tick.
	 */
	@Override
	public void func_145845_h() {
		boolean dirty = false;
		if (!field_145850_b.field_72995_K) {
			innerCounter++;
			// innerCounter runs 1 to 20, and at 20 it resets and one work cycle runs.
			if (innerCounter > 19) {
				innerCounter = 0;
				outterCounter++;
				// An unformed or stopped machine does no work and only lets its fuel buffer run
				// down by burnStepEmpty.
				if (!isFormed || !active) {
					burnFuel(false);
				} else {
					switch (action) {
						case 0 : { // nic
							// Leftover output is unloaded before a new recipe is chosen;
							// isOutputEmpty also fills loadStack or loadFluid and slot here.
							if (!isOutputEmpty()) {
								action = 3; // zacne vydavat vystup ...
								break;
							} else {
								this.isRecipeLoaded = false;
							}
							// The recipe search costs energyStepEmpty; fuel runs down whether or
							// not energy was available.
							if (this.useEnergy(0)) {
								getRecipe(); // bere ingrediencie a resi co
												// bude pretavane ...
							}
							burnFuel(false);
							break;
						}
						case 1 : { // praci s recepty
							burnFuel(false);
							// Losing the recipe sends the machine back to searching.
							if (this.actualRecipe == null) {
								action = 0;
								break;
							} else {
								if (this.useEnergy(1)) {
									// If inputs were already complete, the cycle ends here without
									// changing action.
									if (this.isRecipeLoaded) {
										break;
									}
									// Each call moves at most one transfer, so loading takes
									// several cycles and completion is only noticed by the
									// checkRecipe call inside a later loadInput.
									this.loadInput();
									if (this.isRecipeLoaded) {
										BFLog.println("recept naloudovan");
										action = 2;
										this.recipeLength = actualRecipe.time;
										// A length of at least 1 prevents division by zero in the
										// two step calculations below.
										if (this.recipeLength <= 0) {
											this.recipeLength = 1;
										}
										this.recipeProgress = 0;
										// E.g. fuelUnits 1000 over 200 cycles burns 5 per cycle.
										this.burnStep = actualRecipe.fuelUnits
												/ this.recipeLength;
										// E.g. energyNeed 5000 over 200 cycles costs 25 energy per
										// smelting cycle.
										this.energyStepWorking = actualRecipe.energyNeed
												/ this.recipeLength;
										// Places the special blocks for the duration of the
										// recipe.
										this.specialsStart();
									}
								}
							}
							break;
						}
						case 2 : { // pretavani

							// Without energy no progress is made; the block shows the connected
							// state and fuel only runs down.
							if (useEnergy(2)) {
								smelt();
							} else {
								if (lastRunnigState != 0) {
									setMachineRunning(false);
								}
								burnFuel(false);
							}
							break;
						}
						// Unloading pays energyStepStorage and moves one transfer per cycle;
						// unloadOutput sets action 0 once nothing is left.
						case 3 : { // vyhazovani vystupu
							if (lastRunnigState != 0) {
								setMachineRunning(false);
							}
							this.recipeProgress = 0;
							if (this.useEnergy(3)) {
								unloadOutput();
							}
							this.burnFuel(false);
						}
					}
				}
				// After the machine is switched off, the controller and fillers are put back into
				// the connected state.
				if (isFormed && !active && lastRunnigState != 0) {
					setMachineRunning(false);
				}
			}
			dirty = true;
		}
		// dirty is set on every server tick, so the chunk is marked dirty each tick, not only
		// every 20th.
		if (dirty) {
			this.func_70296_d();
		}
	}

	/**
	 * True only while the tile entity at this position is still this one and the player is within
	 * squared distance 64 of the block centre.
	 */
	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return field_145850_b.func_147438_o(field_145851_c, field_145848_d,
				field_145849_e) != this ? false : player.func_70092_e(field_145851_c + 0.5D,
				field_145848_d + 0.5D, field_145849_e + 0.5D) <= 64D;
	}

	@Override
	public void func_70295_k_() {
	}

	@Override
	public void func_70305_f() {
	}

	/**
	 * Accepts any item in any slot.
	 */
	@Override
	public boolean func_94041_b(int slot, ItemStack itemstack) {
		return true;
	}

	/**
	 * Every side lists all 20 slots, but the two side-access checks below always refuse, so
	 * nothing can be inserted or pulled through sides.
	 */
	@Override
	public int[] func_94128_d(int side) {
		int[] slots = new int[this.machineItemStacks.length];
		for (int i = 0; i < this.machineItemStacks.length; i++) {
			slots[i] = i;
		}
		return slots;
	}

	@Override
	public boolean func_102007_a(int slot, ItemStack itemstack, int side) {
		return false;
	}

	@Override
	public boolean func_102008_b(int slot, ItemStack itemstack, int side) {
		return false;
	}

	
	
	/******************************************* Gui handlers ******************************************************************/
	
	public void guiButtonClick(int button) {
		// Button 1 switches the machine on or off.
		if (button == 1) {
			this.toggleActive();
		}
		// Button 2 stops the machine and steps the action 0, 1, 2, 3, then back to 0.
		if (button == 2) { // changing factory action
			this.active = false;
			this.action++;
			if (this.action > 3) {
				this.action = 0;
			}
		}
		// Button 3 releases every member block and then scans and forms the structure again.
		if (button == 3) { // reset multiblock
			this.cancelMultiblock();
			this.formBlock();
		}
		// Button 4 adds 2000 mB of water to fluid slot 0; only the branch that grows an existing
		// stack makes the two world calls.
		if (button == 4) { // add water
			if (machineFluidStacks[0] == null) {
				machineFluidStacks[0] = new FluidStack(FluidRegistry.WATER, 2000);
			} else {
				machineFluidStacks[0].amount += 2000;
				field_145850_b.func_147476_b(field_145851_c, field_145848_d,
						field_145849_e, this);
				field_145850_b.func_147471_g(field_145851_c, field_145848_d,
						field_145849_e);
			}
			func_70296_d();
		}
		// Button 5 removes 2000 mB and clears the slot once it reaches 0 or less, e.g. 3000
		// becomes 1000 and then null.
		if (button == 5) { // remove water
			if (machineFluidStacks[0] != null) {
				machineFluidStacks[0].amount -= 2000;
				if (machineFluidStacks[0].amount <= 0) {
					machineFluidStacks[0] = null;
				}
				field_145850_b.func_147476_b(field_145851_c, field_145848_d,
						field_145849_e, this);
				field_145850_b.func_147471_g(field_145851_c, field_145848_d,
						field_145849_e);
			}
			func_70296_d();
		}
		// Button 10 logs the machine state, prints fluid slots 0-7, and sends each OreToMetal
		// entry as a chat message to the player held by the Minecraft client instance.
		if (button == 10) {
			BFLog.println("Machine status:");
			BFLog.println("is formed: " + this.isFormed);
			BFLog.println("active: " + this.active);
			BFLog.println("action: " + this.action);
			BFLog.println("recipe: " + this.actualRecipe);
			BFLog.println("energy: " + this.energy.getEnergyStored());
			BFLog.println("burn actual: " + this.burnActual);
			BFLog.print("Storage list: ");
			for (CoordsType ct : this.storageList) {
				BFLog.print(ct.toString());
			}
			BFLog.println();
			BFLog.print("Filler list: ");
			for (BlockCoords bc : this.fillerList) {
				BFLog.print(bc.toString());
			}
			BFLog.println();
			for (int i = 0; i < 8; i++) {
				if (this.machineFluidStacks[i] != null) {
					BFLog.println(
							"tank" + i + ": "
									+ this.machineFluidStacks[i].getFluid().getName()
									+ ':' + this.machineFluidStacks[i].amount);
				}
			}
			BFLog.println();
			BFLog.println("storageHave: " + Arrays.toString(this.storageHave));
			BFLog.println();
			for (OreToMetal ores : OreToMetal.oreList) {
				Minecraft.func_71410_x().field_71439_g.func_145747_a(new ChatComponentText(
						"metal list:" + ores.toString()));
			}
		}
	}
	
	/******************************************* Multi-block controller ******************************************************************/
	
	private void formBlock() {
		// isFormed takes the check result, and storages and fillers are only bound when the check
		// passes.
		BlockCoords corner = findCorner();
		BFLog.println("corner: " + corner.toString());
		isFormed = checkForm(corner);
		BFLog.println("is formed: " + isFormed);
		if (isFormed) {
			setFactory(corner);
		}
	}

	/**
	 * Walks toward lower x, then y, then z through unmastered multiblock entities, and runs the
	 * whole walk twice so a corner that is reachable only after moving along another axis is still
	 * found; the controller counts as unmastered.
	 */
	private BlockCoords findCorner() {
		int x = field_145851_c;
		int y = field_145848_d;
		int z = field_145849_e;
		TileEntity te = field_145850_b.func_147438_o(x - 1, y, z);
		while (te != null && te instanceof IBFMultiblock
				&& ((IBFMultiblock) te).hasMaster() == false) {
			x = x - 1;
			te = field_145850_b.func_147438_o(x - 1, y, z);
		}
		te = field_145850_b.func_147438_o(x, y - 1, z);
		while (te != null && te instanceof IBFMultiblock
				&& ((IBFMultiblock) te).hasMaster() == false) {
			y = y - 1;
			te = field_145850_b.func_147438_o(x, y - 1, z);
		}
		te = field_145850_b.func_147438_o(x, y, z - 1);
		while (te != null && te instanceof IBFMultiblock
				&& ((IBFMultiblock) te).hasMaster() == false) {
			z = z - 1;
			te = field_145850_b.func_147438_o(x, y, z - 1);
		}
		te = field_145850_b.func_147438_o(x - 1, y, z);
		while (te != null && te instanceof IBFMultiblock
				&& ((IBFMultiblock) te).hasMaster() == false) {
			x = x - 1;
			te = field_145850_b.func_147438_o(x - 1, y, z);
		}
		te = field_145850_b.func_147438_o(x, y - 1, z);
		while (te != null && te instanceof IBFMultiblock
				&& ((IBFMultiblock) te).hasMaster() == false) {
			y = y - 1;
			te = field_145850_b.func_147438_o(x, y - 1, z);
		}
		te = field_145850_b.func_147438_o(x, y, z - 1);
		while (te != null && te instanceof IBFMultiblock
				&& ((IBFMultiblock) te).hasMaster() == false) {
			z = z - 1;
			te = field_145850_b.func_147438_o(x, y, z - 1);
		}
		return new BlockCoords(x, y, z);
	}

	/**
	 * Tries the declared orientation first and, for non-square footprints, the orientation with
	 * width and depth swapped; swappedSides records which one was tried last.
	 */
	private boolean checkForm(BlockCoords corner) {
		swappedSides = false;
		if (checkFormCycle(corner, false)) {
			return true;
		}
		if (machineType.width == machineType.depth) {
			return false;
		} else {
			swappedSides = true;
			return checkFormCycle(corner, true);
		}
	}
	
	/**
	 * Only positions on the box's outer faces are checked, so an ordinary shape's interior may
	 * hold anything; each face position needs an unmastered IBFMultiblock, and a second controller
	 * fails the shape.
	 */
	private boolean checkFormCycle(BlockCoords corner, boolean swappedSides) {
		int width = machineType.width;
		int height = machineType.height;
		int depth = machineType.depth;
		// Height never changes; only the horizontal sides swap.
		if (swappedSides) {
			width = machineType.depth;
			height = machineType.height;
			depth = machineType.width;
		}
		int machineBlockCount = 0;
		TileEntity te;
		if (!machineType.specialShape) {
			for (int i = corner.x; i < corner.x + width; i++) {
				for (int j = corner.y; j < corner.y + height; j++) {
					for (int k = corner.z; k < corner.z + depth; k++) {
						if (i == corner.x || i == corner.x + width - 1
								|| j == corner.y || j == corner.y + height - 1
								|| k == corner.z || k == corner.z + depth - 1) {
							te = field_145850_b.func_147438_o(i, j, k);
							if (te == null || !(te instanceof IBFMultiblock)
									|| ((IBFMultiblock) te).hasMaster()) {
								BFLog.println("wrong block: " + i + ";" + j + ";" + k);
								return false;
							} else if (te != null && te instanceof MachineTE) {
								machineBlockCount++;
								if (machineBlockCount > 1) {
									return false;
								}
							}
						}
					}
				}
			}
		} else {
			BFLog.println("size: " + width + ";" + height + ";" + depth);
			// The water purifier's top face is left out of the shell, so its top layer inside the
			// walls and its interior must be air or have no block at all.
			if (this.machineType == MachineType.WATERPURIFIER) {
				for (int i = corner.x; i < corner.x + width; i++) {
					for (int j = corner.y; j < corner.y + height; j++) {
						for (int k = corner.z; k < corner.z + depth; k++) {
							if (i == corner.x || i == corner.x + width - 1
									|| j == corner.y
									|| (k == corner.z)
									|| (k == corner.z + depth - 1)) {
								te = field_145850_b.func_147438_o(i, j, k);
								if (te == null || !(te instanceof IBFMultiblock)
										|| ((IBFMultiblock) te).hasMaster()) {
									BFLog.println("wrong block (special shape): " + i
											+ ";" + j + ";" + k);
									return false;
								} else if (te != null && te instanceof MachineTE) {
									machineBlockCount++;
									if (machineBlockCount > 1) {
										return false;
									}
								}
							} else {
								// open top interior must be empty
								if (field_145850_b.func_147439_a(i, j, k) == null
										|| field_145850_b.func_147439_a(i, j, k) == Blocks.field_150350_a) {

								} else {
									BFLog.println("wrong block (special shape, not air): "
											+ i + ";" + j + ";" + k);
									return false;
								}
							}
						}
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Shows the controller as connected, clears the old lists and scans the whole box, interior
	 * included; chests are recorded as item storage, tanks as fluid storage, fillers separately,
	 * and each IBFMultiblock found is given this block as master.
	 */
	private void setFactory(BlockCoords corner) {
		this.setConnected();
		storageList.clear();
		fillerList.clear();
		specialList.clear();
		int width = machineType.width;
		int height = machineType.height;
		int depth = machineType.depth;
		if (swappedSides) {
			width = machineType.depth;
			depth = machineType.width;
		}
		isFormed = true;
		active = true;
		// The machine starts active and searching for a recipe.
		action = 0;
		BlockCoords master = new BlockCoords(field_145851_c, field_145848_d,
				field_145849_e);
		TileEntity te;
		for (int i = corner.x; i < corner.x + width; i++) {
			for (int j = corner.y; j < corner.y + height; j++) {
				for (int k = corner.z; k < corner.z + depth; k++) {
					te = field_145850_b.func_147438_o(i, j, k);
					if (te != null && te instanceof ChestTE) {
						storageList.add(new CoordsType(new BlockCoords(i, j, k),
								((ChestTE) te).storageType, false));
					} else if (te != null && te instanceof TankTE) {
						storageList.add(new CoordsType(new BlockCoords(i, j, k),
								((TankTE) te).storageType, true));
					} else if (te != null && te instanceof FillerTE) {
						fillerList.add(new BlockCoords(i, j, k));
					}
					if (te != null && te instanceof IBFMultiblock) {
						((IBFMultiblock) te).setMaster(master);
					}
				}
			}
		}
		// Special spots sit one block above the floor, one in from the corner, with a second spot
		// one further along the long axis, e.g. corner (0,0,0) gives (1,1,1) and (2,1,1), or
		// (1,1,2) when swapped.
		if (this.machineType == MachineType.WATERPURIFIER) {
			specialList.add(new CoordsSpecial(new BlockCoords(corner.x + 1,
					corner.y + 1, corner.z + 1), 0));
			if (swappedSides) {
				specialList.add(new CoordsSpecial(new BlockCoords(corner.x + 1,
						corner.y + 1, corner.z + 2), 0));
			} else {
				specialList.add(new CoordsSpecial(new BlockCoords(corner.x + 2,
						corner.y + 1, corner.z + 1), 0));
			}
		}
		this.updateStorageHave();
		this.func_70296_d();
	}
	
	/**
	 * Re-reads the storage type from each listed chest or tank after a block's type changes;
	 * entries whose block is now something else keep their old type.
	 */
	public void reSetStorage() {
		for (CoordsType ct : storageList) {
			TileEntity te = field_145850_b.func_147438_o(ct.coord.x, ct.coord.y, ct.coord.z);
			if (te != null && te instanceof ChestTE) {
				ct.storageType = ((ChestTE) te).storageType;
			} else if (te != null && te instanceof TankTE) {
				ct.storageType = ((TankTE) te).storageType;
			}
		}
		this.updateStorageHave();
		this.func_70296_d();
	}
	
	/******************************************* Recipe executor ******************************************************************/
	
	private void clearRecipe() {
		// Run after a finished recipe so the next action 0 makes a fresh lookup.
		actualOre = null;
		actualFluid = null;
		actualRecipe = null;
	}
	
	/**
	 * Finding a recipe moves the machine to action 1; a metal or wool recipe also needs an ore
	 * stack, and without one the recipe is dropped and action stays unchanged.
	 */
	private void getRecipe() {
		BFLog.println("searching for recipe");
		actualOre = null;
		actualFluid = null;
		actualRecipe = null;
		if (this.machineType == MachineType.DISTILERY) {
			actualRecipe = getDistilleryRecipe();
			if (actualRecipe != null) {
				BFLog.println("recipe: " + actualRecipe.name);
			} else {
				BFLog.println("recipe: null");
			}
		} else {
			actualRecipe = BFRecipe.getRecipe(machineType);
		}
		if (actualRecipe != null && actualRecipe.metal) { // recipe with ore searching in storages
			if (machineItemStacks[0] != null) {
				actualOre = machineItemStacks[0].func_77946_l();
			} else {
				actualOre = this.findOre();
			}
			if (actualOre != null) {
				BFLog.println("recipe ore(wool): " + actualOre.toString());
			}
			if (actualOre != null) {
				updateRecipe();
				action = 1;
			} else {
				actualRecipe = null;
			}
		}
		if (actualRecipe != null) {
			action = 1;
		}
	}

	/**
	 * Returns the first stack offered by a non-tank input storage, casting the entity there to
	 * ChestTE; foundries ask for metal, the bleacher asks for wool, and other types get null.
	 */
	private ItemStack findOre() {
		for (CoordsType ct : storageList) {
			if (ct.storageType == StorageType.INPUT && !ct.isFluidTank) {
				ChestTE te = (ChestTE) field_145850_b.func_147438_o(ct.coord.x,
						ct.coord.y, ct.coord.z);
				if (te != null) {
					ItemStack stack = null;
					if (this.machineType == MachineType.FOUNDRY
							|| this.machineType == MachineType.FOUNDRYADV) {
						stack = te.getMetal();
					} else if (this.machineType == MachineType.BLEACHER) {
						stack = te.getWool();
					}
					if (stack != null) {
						return stack;
					}
				}
			}
		}
		return null;
	}

	/**
	 * For foundries, an ore with no metal mapping leaves the recipe unchanged; the bleacher adapts
	 * its recipe to the value returned by actualOre.func_77960_j().
	 */
	private void updateRecipe() {
		if (this.machineType == MachineType.FOUNDRY
				|| this.machineType == MachineType.FOUNDRYADV) {
			ItemStack metal = OreToMetal.getMetalforOre(actualOre);
			if (metal == null) {
				return;
			}
			actualRecipe.update(actualOre, metal);
		} else if (this.machineType == MachineType.BLEACHER) {
			actualRecipe.updateWool(actualOre.func_77960_j());
		}
	}
	
	/**
	 * Without oil present, recipe 1 is always used; otherwise fluid slot 0 decides first, and then
	 * the first input tank holding cacti syrup (recipe 1) or pure oil (recipe 2).
	 */
	private BFRecipe getDistilleryRecipe() {
		if (!BigFactories.oilExists) {
			return BFRecipe.getRecipeDistillery(1);
		}
		if (machineFluidStacks[0] != null && machineFluidStacks[0].amount > 0 && machineFluidStacks[0].fluidID == BigFactories.cactiSyrup.getID()) {
			return BFRecipe.getRecipeDistillery(1);
		} else if (machineFluidStacks[0] != null && machineFluidStacks[0].amount > 0 && machineFluidStacks[0].fluidID == BigFactories.pureOil.getID()) {
				return BFRecipe.getRecipeDistillery(2);
		} else {
			for (CoordsType ct : storageList) {
				if (ct.storageType == StorageType.INPUT && ct.isFluidTank) {
					TankTE te = (TankTE) field_145850_b.func_147438_o(ct.coord.x, ct.coord.y, ct.coord.z);
					if (te != null && te.getFluid() != null && te.getFluid().amount > 0) {
						if (te.getFluid().fluidID == BigFactories.cactiSyrup.getID()) {
							return BFRecipe.getRecipeDistillery(1);
						} else if (te.getFluid().fluidID == BigFactories.pureOil.getID()) {
							return BFRecipe.getRecipeDistillery(2);
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Checks item slots 0-5 and then fluid slots 0-3 and stops at the first shortfall, recording
	 * it; e.g. the recipe needs 4 in slot 2 and 1 is present, so loadStack gets a size of 3 and
	 * slot gets 2; a wrong item or fluid returns false with nothing recorded.
	 */
	private boolean checkRecipe() {
		for (int i = 0; i < 6; i++) {
			if (actualRecipe.recipeStacks[i] != null) {
				if (machineItemStacks[i] == null) {
					loadStack = actualRecipe.recipeStacks[i].func_77946_l();
					slot = i;
					return false;
				} else if (actualRecipe.recipeStacks[i].func_77973_b() != machineItemStacks[i]
						.func_77973_b()) {
					return false;
				} else if (actualRecipe.recipeStacks[i].field_77994_a > machineItemStacks[i].field_77994_a) {
					loadStack = actualRecipe.recipeStacks[i].func_77946_l();
					loadStack.field_77994_a -= machineItemStacks[i].field_77994_a;
					slot = i;
					return false;
				}
			}
		}
		for (int i = 0; i < 4; i++) {
			if (actualRecipe.fluidStacks[i] != null) {
				if (machineFluidStacks[i] == null) {
					loadFluid = actualRecipe.fluidStacks[i].copy();
					slot = i;
					return false;
				} else if (!actualRecipe.fluidStacks[i].isFluidEqual(machineFluidStacks[i])) {
					return false;
				} else if (actualRecipe.fluidStacks[i].amount > machineFluidStacks[i].amount) {
					loadFluid = actualRecipe.fluidStacks[i].copy();
					loadFluid.amount -= machineFluidStacks[i].amount;
					slot = i;
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Clears the scratch fields first so values left over from an earlier call are not used; one
	 * successful transfer returns true right away.
	 */
	private boolean loadInput() {
		if (actualRecipe == null) {
			return false;
		}
		loadStack = null;
		loadFluid = null;
		slot = -1;
		if (checkRecipe()) {
			isRecipeLoaded = true;
			return true;
		}
		if (loadStack != null) {
			BFLog.println("slot:" + slot + "; item: " + loadStack.toString()
					+ "; size: " + loadStack.field_77994_a);
			for (CoordsType ct : storageList) {
				if (ct.storageType == StorageType.INPUT && !ct.isFluidTank) {
					TileEntity te = field_145850_b.func_147438_o(ct.coord.x, ct.coord.y,
							ct.coord.z);
					if (te != null && te instanceof IInventory) {
						BFLog.println("loading from: " + ct.toString());
						// Moves items from the chest into this machine at the recorded slot; the
						// returned count tells whether anything moved.
						int amount = new ItemTransfer((IInventory) te, this,
								loadStack, slot).execute();
						if (amount > 0) {
							return true;
						}
					}
				}
			}
		} else { // loading fluid
			for (CoordsType ct : storageList) {
				if (ct.storageType == StorageType.INPUT && ct.isFluidTank) {
					TileEntity te = field_145850_b.func_147438_o(ct.coord.x, ct.coord.y,
							ct.coord.z);
					if (te != null && te instanceof IFluidHandler) {
						// Drains up to the missing amount and adds whatever came out to the
						// recorded fluid slot.
						FluidStack drainedFluid = ((IFluidHandler) te).drain(null,
								loadFluid, true);
						if (drainedFluid != null && drainedFluid.amount > 0) {
							if (machineFluidStacks[slot] == null) {
								machineFluidStacks[slot] = drainedFluid.copy();
							} else {
								machineFluidStacks[slot].amount += drainedFluid.amount;
							}
							field_145850_b.func_147476_b(field_145851_c, field_145848_d,
									field_145849_e, this);
							field_145850_b.func_147471_g(field_145851_c, field_145848_d,
									field_145849_e);
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Machines with no energy capacity pay nothing; otherwise the step is taken only when the
	 * whole amount is stored, e.g. 20 stored against a step of 25 takes nothing and sets
	 * energyMissing.
	 */
	private Boolean useEnergy(int factoryAction) {
		energyMissing = false;
		if (machineType.energyCapacity <= 0) {
			return true;
		}
		int actualEnergyStep = 0;
		if (factoryAction == 0) {
			actualEnergyStep = machineType.energyStepEmpty;
		}
		if (factoryAction == 1 || factoryAction == 3) {
			actualEnergyStep = machineType.energyStepStorage;
		}
		if (factoryAction == 2) {
			actualEnergyStep = energyStepWorking;
		}
		if (actualEnergyStep <= energy.getEnergyStored()) {
			energy.extractEnergy(actualEnergyStep, false);
			return true;
		} else {
			energyMissing = true;
			return false;
		}
	}

	/**
	 * When progress is complete and the inputs still check out, input items and fluids are
	 * consumed, output slots 6-14 and fluids 4-7 are copied from the recipe, and the machine moves
	 * to unloading; if the check fails it stays in action 2 and tries again next cycle.
	 */
	private void smelt() {
		if (doSmelt()) {
			if (actualRecipe == null) {
				getRecipe();
			}
			if (actualRecipe != null && checkRecipe()) {
				BFLog.println("recept hotov, generuje se vystup");
				for (int i = 0; i < 6; i++) {
					machineItemStacks[i] = null;
				}
				for (int i = 6; i < 15; i++) {
					if (actualRecipe.recipeStacks[i] != null) {
						machineItemStacks[i] = actualRecipe.recipeStacks[i]
								.func_77946_l();
					}
				}
				for (int i = 0; i < 4; i++) {
					machineFluidStacks[i] = null;
				}
				for (int i = 4; i < 8; i++) {
					if (actualRecipe.fluidStacks[i] != null) {
						machineFluidStacks[i] = actualRecipe.fluidStacks[i].copy();
					}
				}
				field_145850_b.func_147476_b(field_145851_c, field_145848_d,
						field_145849_e, this);
				field_145850_b.func_147471_g(field_145851_c, field_145848_d,
						field_145849_e);
				action = 3;
				specialsEnd();
				clearRecipe();
			}
		}
	}

	/**
	 * Progress advances only on cycles where a full fuel step was paid; the controller and fillers
	 * show running or connected to match.
	 */
	private boolean doSmelt() {
		if (burnFuel(true)) {
			recipeProgress++;
			if (lastRunnigState != 1) {
				setMachineRunning(true);
			}
		} else {
			if (lastRunnigState != 0) {
				setMachineRunning(false);
			}
		}
		BFLog.println("" + recipeProgress + "/" + recipeLength);
		// E.g. a length of 200 needs 200 paid cycles.
		return recipeProgress >= recipeLength;
	}

	/**
	 * Types that use no fuel always succeed; the idle mode only runs down and always returns
	 * false, while smelting mode refills from the first FUEL storage that can supply fuel and then
	 * pays burnStep.
	 */
	private boolean burnFuel(boolean smeltingItems) {
		if (!machineType.useFuel()) {
			return true;
		}
		// An idle machine with an empty buffer has nothing to run down.
		if (!smeltingItems && burnActual == 0) {
			return false;
		}
		if (smeltingItems) {
			if (burnActual < burnStep) {
				for (CoordsType ct : storageList) {
					if (ct.storageType == StorageType.FUEL) {
						TileEntity te = field_145850_b.func_147438_o(ct.coord.x,
								ct.coord.y, ct.coord.z);
						if (te != null && te instanceof ChestTE) {
							int fuelPos = ((ChestTE) te).getFuelPosition();
							if (fuelPos >= 0) {
								BFLog.println("loading fuel from: " + ct.toString());
								ItemStack fuelStack = ((IInventory) te).func_70301_a(fuelPos);
								int fuelValue = FuelValue.getValue(fuelStack);
								int timeRemain = this.recipeLength - recipeProgress;
								int fuelNeed = timeRemain * burnStep;
								// Items needed for the remaining cycles, rounded up and capped at
								// the stack size, e.g. 150 cycles left times 5 gives 750, which at
								// a fuel value of 200 needs 4 items and adds 800.
								int amountNeed = fuelNeed / fuelValue
										+ (((fuelNeed % fuelValue) == 0) ? 0 : 1);
								if (amountNeed > fuelStack.field_77994_a) {
									amountNeed = fuelStack.field_77994_a;
								}
								((IInventory) te).func_70298_a(fuelPos, amountNeed);
								burnActual += amountNeed * fuelValue;
								break;
							}
						} else if (te != null && te instanceof TankTE
								&& te instanceof IFluidHandler) {
							BFLog.println("loading fuel from " + ct.toString());
							// The first drain only simulates, so the fuel type and amount can be
							// read without removing anything.
							FluidStack fluidFuelStack = ((IFluidHandler) te).drain(
									null, 64000, false);
							int fuelValue = FuelValue.getValue(fluidFuelStack);
							if (fuelValue > 0 && fluidFuelStack.amount > 0) {
								// The fuel value counts per 1000 mB, e.g. 20000 gives 20 per mB,
								// so a need of 750 becomes 37.5 and rounds up to 38 mB.
								float fuelValueMB = (float) fuelValue / 1000;
								int timeRemain = this.recipeLength - recipeProgress;
								int fuelNeed = timeRemain * burnStep;
								float amountNeedFl = fuelNeed / fuelValueMB;
								int amountNeed = (int) amountNeedFl;
								if (amountNeedFl > amountNeed) {
									amountNeed += 1;
								}
								FluidStack drainedFuel = ((IFluidHandler) te).drain(
										null, amountNeed, true);
								burnActual += ((int) (drainedFuel.amount * fuelValueMB));
								break;
							}
						}
					}
				}
			}
			// Still short after a refill: the buffer runs down as if idle and no progress is made.
			if (burnActual < burnStep) {
				burnActual -= machineType.burnStepEmpty;
				if (burnActual < 0) {
					burnActual = 0;
				}
				return false;
			} else {
				burnActual -= burnStep;
				return true;
			}
		} else {
			burnActual -= machineType.burnStepEmpty;
			if (burnActual < 0) {
				burnActual = 0;
			}
			return false;
		}
	}

	/**
	 * isOutputEmpty picks the first output; item slots 12-14 go to secondary output and 6-11 to
	 * primary, while fluid slots 6-7 go to secondary and 4-5 to primary, with one transfer per
	 * call.
	 */
	private boolean unloadOutput() {
		loadStack = null;
		loadFluid = null;
		slot = -1;
		if (isOutputEmpty()) {
			action = 0;
			return false;
		}
		if (loadStack != null) {
			StorageType storT = StorageType.PRIMARYOUTPUT;
			if (slot >= 12) {
				storT = StorageType.SECONDARYOUTPUT;
			}
			for (CoordsType ct : storageList) {
				if (ct.storageType == storT && !ct.isFluidTank) {
					TileEntity te = field_145850_b.func_147438_o(ct.coord.x, ct.coord.y,
							ct.coord.z);
					if (te != null && te instanceof IInventory) {
						BFLog.println("unloading to: " + ct.toString());
						int amount = new ItemTransfer(this, (IInventory) te, slot)
								.execute();
						if (amount > 0) {
							return true;
						}
					}
				}
			}
		} else if (loadFluid != null) {
			StorageType storT = StorageType.PRIMARYOUTPUT;
			if (slot >= 6) {
				storT = StorageType.SECONDARYOUTPUT;
			}
			for (CoordsType ct : storageList) {
				if (ct.storageType == storT && ct.isFluidTank) {
					TileEntity te = field_145850_b.func_147438_o(ct.coord.x, ct.coord.y,
							ct.coord.z);
					if (te != null && te instanceof IFluidHandler) {
						BFLog.println("unloading fluid to: " + ct.toString());
						// loadFluid is the slot's own stack, and only the amount the tank accepted
						// is subtracted from it.
						int amount = ((IFluidHandler) te).fill(null, loadFluid, true);
						if (amount > 0) {
							machineFluidStacks[slot].amount -= amount;
							if (machineFluidStacks[slot].amount <= 0) {
								machineFluidStacks[slot] = null;
							}
							field_145850_b.func_147476_b(field_145851_c, field_145848_d,
									field_145849_e, this);
							field_145850_b.func_147471_g(field_145851_c, field_145848_d,
									field_145849_e);
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Items are checked before fluids, lowest index first; as a side effect it fills loadStack or
	 * loadFluid and slot for the caller.
	 */
	private boolean isOutputEmpty() {
		for (int i = 6; i < 15; i++) {
			if (machineItemStacks[i] != null) {
				loadStack = machineItemStacks[i];
				slot = i;
				return false;
			}
		}
		for (int i = 4; i < 8; i++) {
			if (machineFluidStacks[i] != null) {
				loadFluid = machineFluidStacks[i];
				slot = i;
				return false;
			}
		}
		return true;
	}

	/******************************************* IBFMultiblock methods ******************************************************************/
	
	@Override
	public BlockCoords getMaster() {
		// The controller never has a master, which the corner walk and the shell check rely on.
		return null;
	}

	/**
	 * Does nothing, so setFactory binding the controller to itself has no effect.
	 */
	@Override
	public void setMaster(BlockCoords coords) {
	}

	@Override
	public boolean hasMaster() {
		return false;
	}

	/**
	 * A broken member block takes down the whole structure.
	 */
	public void slaveBlockBreak() {
		cancelMultiblock();
	}

	/**
	 * Only runs when field_72995_K is false; item and fluid slots, action and specialList are
	 * kept, while progress and the fuel buffer are lost.
	 */
	public void cancelMultiblock() {
		if (!this.field_145850_b.field_72995_K) {
			this.setLoose();
			this.isFormed = false;
			this.active = false;
			this.recipeProgress = 0;
			this.burnActual = 0;
			IBFMultiblock te;
			for (CoordsType st : storageList) {
				// Every storage entry is cast to IBFMultiblock before being released.
				te = (IBFMultiblock) st.coord.getTE(this.field_145850_b);
				if (te != null) {
					te.removeMaster();
				}
			}
			storageList.clear();
			updateStorageHave();
			for (BlockCoords filler : fillerList) {
				te = (IBFMultiblock) filler.getTE(this.field_145850_b);
				if (te != null) {
					te.removeMaster();
				}
			}
			fillerList.clear();
			this.func_70296_d();
		}
	}

	/**
	 * Right clicking a formed machine does nothing here.
	 */
	public void onBlockActivated() {
		if (!isFormed) {
			formBlock();
		}
	}

	/******************************************* Methods for control blocks states ******************************************************************/
	

	public void setMachineRunning(boolean run) {
		// Only the controller and fillers change their look; storages are not touched.
		if (run) {
			this.setRunning();
		} else {
			this.setConnected();
		}
		IBFMultiblock te = null;
		for (BlockCoords filler : fillerList) {
			te = (IBFMultiblock) filler.getTE(this.field_145850_b);
			if (te != null) {
				if (run) {
					te.setRunning();
				} else {
					te.setConnected();
				}
			}
		}
	}

	/**
	 * Block metadata 0, 1 and 2 are the loose, connected and running looks set by these three
	 * methods; the world is written only when the value differs.
	 */
	@Override
	public void setLoose() {
		int meta = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e); 
		if (meta != 0) {
			field_145850_b.func_72921_c(field_145851_c, field_145848_d, field_145849_e, 0, 2);
        }
	}
	
	@Override
	public void setConnected() {
		int meta = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
		if (meta != 1) {
			field_145850_b.func_72921_c(field_145851_c, field_145848_d, field_145849_e, 1, 2);
        }
	}
	
	@Override
	public void setRunning() {
		int meta = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
		if (meta != 2) {
			field_145850_b.func_72921_c(field_145851_c, field_145848_d, field_145849_e, 2, 2);
        }
	}
	
	/******************************************* Special blocks handlers ******************************************************************/
	
	private void updateStorageHave(){
		// All flags are cleared first, so storages that have been removed no longer count.
		for(int i = 0; i < storageHave.length; i++) {
			storageHave[i] = false;
		}
		if (storageList != null) {
			for (CoordsType ct : storageList) {
				if (ct.storageType.getId() - 1 >= 0) {
					if (!ct.isFluidTank){
						storageHave[ct.storageType.getId() - 1] = true;
					} else {
						storageHave[ct.storageType.getId() + 3] = true;
					}
				}
			}
		}
	}
	
	/**
	 * Fills each type-0 special spot that is still air with oily water while a recipe runs.
	 */
	private void specialsStart() {
		if (specialList != null && !specialList.isEmpty()) {
			for (CoordsSpecial cs : specialList) {
				if (cs.typeId == 0 && field_145850_b.func_147439_a(cs.coord.x, cs.coord.y, cs.coord.z) == Blocks.field_150350_a) {
					field_145850_b.func_147465_d(cs.coord.x, cs.coord.y, cs.coord.z, BigFactories.oilywaterBlock, 0, 3);
				}
			}
		}
	}
	
	/**
	 * Turns the spots back to air, but only where the oily water block is still present.
	 */
	private void specialsEnd() {
		if (specialList != null && !specialList.isEmpty()) {
			for (CoordsSpecial cs : specialList) {
				if (cs.typeId == 0 && field_145850_b.func_147439_a(cs.coord.x, cs.coord.y, cs.coord.z) == BigFactories.oilywaterBlock) {
					field_145850_b.func_147465_d(cs.coord.x, cs.coord.y, cs.coord.z, Blocks.field_150350_a, 0, 3);
				}
			}
		}
	}
	
}
