/*
 * Tile entity holding a single Forge fluid tank as one block of a multiblock, plus a storageType
 * role chosen from a GUI. Fill and drain requests from neighbours act only on the side where
 * field_72995_K is false, which info() labels "server". Each real change re-registers the tile,
 * calls func_147471_g and fires a Forge fluid event. Saved NBT carries both the tank and the role,
 * while the description packet carries only the tank contents, which onDataPacket loads on the
 * client. A role change asks the master MachineTE, if there is one, to rebuild its storage.
 */
package com.soldelia.bigfactories.tileentities;

import com.soldelia.bigfactories.utils.BFLog;
import com.soldelia.bigfactories.utils.IBFMultiblock;
import com.soldelia.bigfactories.utils.StorageType;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidEvent;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

public class TankTE extends BasicBFTE implements IFluidHandler, IInventory, IBFMultiblock
{
	/**
	 * Backing storage; it is final, so the capacity is fixed at construction and every fluid path
	 * in this class goes through it.
	 */
	private final FluidTank internalTank;
	
	/**
	 * Role of this tank inside the machine; it is saved with the tile and changed here only by
	 * guiButtonClick.
	 */
	public StorageType storageType = StorageType.NOTSET;
	
	public TankTE()
	{
		// Default capacity is 16000 mB, used when the tile is created without a size.
		this.internalTank = new FluidTank(16000);
	}
	
	public TankTE(int size)
	{
		this.internalTank = new FluidTank(size);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		// Base state is read first, then the tank and the role from the same tag rather than from
		// a nested compound.
		super.func_145839_a(tag);
		this.internalTank.readFromNBT(tag);
		this.storageType = StorageType.readFromNBT(tag);
	}
	
	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		this.storageType.writeToNBT(tag);
		this.internalTank.writeToNBT(tag);
	}
	
	@Override
	public Packet func_145844_m()
	{
		// Only the tank goes into this packet, so storageType is not sent by it.
		NBTTagCompound tag = new NBTTagCompound();
		this.internalTank.writeToNBT(tag);
		return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, -1, tag);
	}
	
	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet)
	{
		// Replaces the client tank with the packet contents, then calls func_147471_g at this
		// position, the same call fill and drain make after a change.
		NBTTagCompound tag = packet.func_148857_g();
		this.internalTank.readFromNBT(tag);
		this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
	}
	
	@Override
	public boolean canUpdate()
	{
		// Forge does not tick this tile, so the tank changes only through calls from outside.
		return false;
	}

	@Override
	public int fill(ForgeDirection from, FluidStack fillFluid, boolean doFill)
	{
		// On the side where field_72995_K is true, the call returns 0 and leaves the tank alone.
		if(!this.field_145850_b.field_72995_K)
		{
			int fillAmount = internalTank.fill(fillFluid, doFill);
			// A simulated or zero fill only reports the amount; world updates and the event happen
			// just for real changes.
			if(doFill && fillAmount > 0)
			{
				this.field_145850_b.func_147476_b(this.field_145851_c, this.field_145848_d, this.field_145849_e, this);
				this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
				// The event reports the amount actually accepted.
				FluidEvent.fireEvent(new FluidEvent.FluidFillingEvent(fillFluid, this.field_145850_b, 
						this.field_145851_c, this.field_145848_d, this.field_145849_e, this.internalTank, fillAmount));
			}
			return fillAmount;
		}
		return 0;
	}

	@Override
	public FluidStack drain(ForgeDirection from, FluidStack drainFluid, boolean doDrain)
	{
		// Passes -1 as the amount, so when drainFluid does not match the stored fluid nothing is
		// drained and null is returned.
		return drain(from, drainFluid, -1, doDrain);
	}

	@Override
	public FluidStack drain(ForgeDirection from, int drainAmount, boolean doDrain)
	{
		// A null fluid sends the call to the amount branch; a negative drainAmount drains nothing
		// and yields null.
		return drain(from, null, drainAmount, doDrain);
	}
	
	// Drains by matching fluid if given, otherwise by amount; a negative amount means no amount-based drain
	private FluidStack drain(ForgeDirection from, FluidStack drainFluid, int drainAmount, boolean doDrain)
	{
		// On the client this returns null without touching the tank.
		if(!this.field_145850_b.field_72995_K)
		{
			FluidStack drainedFluid = null;
			
			// A matching fluid takes priority; e.g. with 5000 water stored, a request for 8000
			// water drains the 5000, while a request for lava falls to the amount branch.
			if((drainFluid != null) && drainFluid.isFluidEqual(this.internalTank.getFluid()))
			{
				drainedFluid = this.internalTank.drain(drainFluid.amount, doDrain);
			}
			else if(drainAmount >= 0)
			{
				drainedFluid = this.internalTank.drain(drainAmount, doDrain);
			}
			
			// Updates and the event fire only for a real drain that moved fluid; simulated drains
			// just report what would come out.
			if(doDrain && (drainedFluid != null) && (drainedFluid.amount > 0))
			{
				this.field_145850_b.func_147476_b(this.field_145851_c, this.field_145848_d, this.field_145849_e, this);
				this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
				
				FluidEvent.fireEvent(new FluidEvent.FluidDrainingEvent(drainedFluid, this.field_145850_b,
						this.field_145851_c, this.field_145848_d, this.field_145849_e, this.internalTank, drainedFluid.amount));
			}
			return drainedFluid;
		}
		return null;
	}

	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid)
	{
		// Refuses null fluids and a full tank; e.g. 16000 of 16000 gives false even for the stored
		// fluid.
		if((fluid != null) && (this.internalTank.getFluidAmount() < this.internalTank.getCapacity()))
		{
			FluidStack tankFluid = this.internalTank.getFluid();
			// An empty tank accepts any fluid; otherwise only the stored one, compared through a
			// zero-amount stack because isFluidEqual ignores the amount.
			return (tankFluid == null) || tankFluid.isFluidEqual(new FluidStack(fluid, 0));
		}
		return false;
	}

	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid)
	{
		// Draining needs a non-null fluid, some content and the same fluid type as the stored
		// stack.
		if((fluid != null) && (this.internalTank.getFluidAmount() > 0))
		{
			FluidStack tankFluid = this.internalTank.getFluid();
			return (tankFluid != null) && tankFluid.isFluidEqual(new FluidStack(fluid, 0));
		}
		return false;
	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from)
	{
		// Always reports exactly one tank, whichever direction is asked.
		return new FluidTankInfo[] {this.internalTank.getInfo()};
	}

	public int getCapacity()
	{
		return this.internalTank.getCapacity();
	}

	public int getFluidAmount()
	{
		return this.internalTank.getFluidAmount();
	}

	public int getRemainingCapacity()
	{
		// E.g. a capacity of 16000 holding 4000 gives 12000.
		return this.internalTank.getCapacity() - this.internalTank.getFluidAmount();
	}

	public int getFluidLuminosity()
	{
		int result = 0;
		// Returns 0 when the tank is empty or its stack has no fluid.
		FluidStack storedFluid = this.internalTank.getFluid();
		if(storedFluid != null)
		{
			Fluid fluid = storedFluid.getFluid();
			if(fluid != null)
			{
				result = fluid.getLuminosity();
			}
		}
		return result;
	}

	public String getLocalizedFluidName()
	{
		// Returns null when nothing is stored, so callers must handle a missing name.
		FluidStack stored = this.internalTank.getFluid();
		if(stored != null)
		{
			Fluid fluid = stored.getFluid();
			if(fluid != null)
			{
				return fluid.getLocalizedName(stored);
			}
		}
		return null;
	}

	public FluidStack getFluid()
	{
		return this.internalTank.getFluid();
	}

	public boolean isFull()
	{
		// Uses >= rather than ==, so any amount at or over capacity counts as full.
		return this.internalTank.getFluidAmount() >= this.internalTank.getCapacity();
	}

	// Client side only: empties the tank when the amount is reported as zero
	public void setFluidAmount(int amount)
	{
		// Any other amount, and any call on the server, leaves the tank unchanged.
		if(this.field_145850_b.field_72995_K && (amount == 0))
		{
			this.internalTank.drain(64000, true);
		}
	}
	
	public boolean func_70300_a(EntityPlayer player)
	{
		// True only while the world still holds this same object at its position and
		// player.func_70092_e to the block centre (each coordinate plus 0.5) is at most 64.
		return ((this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this)
				&& (player.func_70092_e(this.field_145851_c+0.5D, this.field_145848_d+0.5D, this.field_145849_e+0.5D) <= 64));
	}

	/**
	 * The inventory side holds nothing: the count is 0, slot reads and removals return null, the
	 * setter and the two no-argument hooks below do nothing, and func_94041_b refuses every stack.
	 */
	@Override
	public int func_70302_i_()
	{
		return 0;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return null;
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		return null;
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
	}

	@Override
	public String func_145825_b()
	{
		return "tank";
	}

	@Override
	public boolean func_145818_k_()
	{
		return false;
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public void func_70295_k_()
	{
	}

	@Override
	public void func_70305_f()
	{
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return false;
	}

	public void guiButtonClick(int buttonId)
	{
		// Any id outside 2 to 5 ends as NOTSET, so e.g. button 0 or 9 clears the role just as
		// button 1 does.
		if(buttonId == 1)
		{
			this.storageType = StorageType.NOTSET;
		}
		else if(buttonId == 2)
		{
			this.storageType = StorageType.INPUT;
		}
		else if(buttonId == 3)
		{
			this.storageType = StorageType.FUEL;
		}
		else if(buttonId == 4)
		{
			this.storageType = StorageType.PRIMARYOUTPUT;
		}
		else if(buttonId == 5)
		{
			this.storageType = StorageType.SECONDARYOUTPUT;
		}
		else
		{
			this.storageType = StorageType.NOTSET;
		}
		
		// The role is set before the master is told, so reSetStorage sees the new value; a master
		// whose tile is missing or is not a MachineTE is skipped.
		if(this.hasMaster())
		{
			TileEntity te = this.master.getTE(this.field_145850_b);
			if(te != null && te instanceof MachineTE)
			{
				((MachineTE) te).reSetStorage();
			}
		}
		// Runs after every button press, even when the role did not change.
		this.func_70296_d();
	}
	
	@Override
	public void info()
	{
		super.info();
		
		// Adds the side and the current tank amount to the base class's info output.
		BFLog.println((this.field_145850_b.field_72995_K ? "client" : "server") + 
			"; amount: " + this.internalTank.getFluidAmount());
	}
}
