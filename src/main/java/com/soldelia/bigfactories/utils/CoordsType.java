package com.soldelia.bigfactories.utils;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Position and role of a chest or tank of a factory.
 */
public class CoordsType
{
	public BlockCoords coord;
	
	public StorageType storageType;
	
	public boolean isFluidTank;
	
	public CoordsType(BlockCoords coord, StorageType storageType, boolean isFluidTank)
	{
		this.coord = coord;
		this.storageType = storageType;
		this.isFluidTank = isFluidTank;
	}
	
	/**
	 * Coordinates, storage type and the tank flag share the one tag.
	 */
	public static CoordsType readFromNBT(NBTTagCompound tag)
	{
		// Reads the same keys writeToNBT writes: x, y, z, storagetype and isfluidtank.
		return new CoordsType(BlockCoords.readFromNBT(tag), StorageType.readFromNBT(tag), tag.func_74767_n("isfluidtank"));
	}
	
	public void writeToNBT(NBTTagCompound tag)
	{
		this.coord.writeToNBT(tag);
		// coord and storageType must be non-null here and in toString.
		this.storageType.writeToNBT(tag);
		tag.func_74757_a("isfluidtank", this.isFluidTank);
	}
	
	public String toString()
	{
		return "[" + this.coord.toString() + "; " + this.storageType.toString() + (this.isFluidTank ? " tank" : " chest") + "]";
	}
}
