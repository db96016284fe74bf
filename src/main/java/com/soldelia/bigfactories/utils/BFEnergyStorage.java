/*
 * Keeps a machine's energy count and settles each transfer against it. receiveEnergy and
 * extractEnergy apply the amount only when simulate is false, so a simulated call reports what
 * would move without changing anything. Only the stored amount is saved to NBT; capacity and the
 * limits come from the constructor and setters.
 */
package com.soldelia.bigfactories.utils;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Energy buffer of a machine; each transfer is limited by what is stored, the capacity and the
 * per-call limit.
 */
public class BFEnergyStorage
{
	private int energy;
	private int capacity;
	private int maxReceive;
	private int maxExtract;
	
	public BFEnergyStorage(int capacity, int maxReceive, int maxExtract)
	{
		this.capacity = capacity;
		this.maxReceive = maxReceive;
		this.maxExtract = maxExtract;
	}
	
	public void setCapacity(int capacity)
	{
		this.capacity = capacity;
	}
	
	public void setMaxExtract(int maxExtract)
	{
		this.maxExtract = maxExtract;
	}
	
	public int getEnergyStored()
	{
		return this.energy;
	}
	
	public int getMaxEnergyStored()
	{
		return this.capacity;
	}
	
	public void setEnergyStored(int energy)
	{
		this.energy = energy;
	}
	
	public int receiveEnergy(int maxReceive, boolean simulate)
	{
		// For example, capacity 100000, energy 99990, per-call limit 1000 and a request of 500
		// give min(10, min(1000, 500)) = 10 received.
		int received = Math.min(this.capacity - this.energy, Math.min(this.maxReceive, maxReceive));
		if(!simulate) this.energy += received;
		return received;
	}
	
	public int extractEnergy(int maxExtract, boolean simulate)
	{
		int extracted = Math.min(this.energy, Math.min(this.maxExtract, maxExtract));
		if(!simulate) this.energy -= extracted;
		return extracted;
	}
	
	public void readFromNBT(NBTTagCompound tag)
	{
		this.energy = tag.func_74762_e("energy");
	}
	
	public void writeToNBT(NBTTagCompound tag)
	{
		tag.func_74768_a("energy", this.energy);
	}
}
