package com.soldelia.bigfactories.utils;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Role of a chest or tank. The ids 0 to 4 follow the declaration order; MachineTE indexes
 * storageHave with them and the screens send them as progress-bar values.
 */
public enum StorageType
{
	/**
	 * Ids are saved in NBT and sent to clients, so renumbering changes the role that saved chests
	 * load with.
	 */
	NOTSET(0),
	INPUT(1),
	FUEL(2),
	PRIMARYOUTPUT(3),
	SECONDARYOUTPUT(4);
	
	private final int id;
	
	private StorageType(int id)
	{
		this.id = id;
	}
	
	public int getId()
	{
		return this.id;
	}
	
	/**
	 * Unknown ids give NOTSET.
	 */
	public static StorageType fromInt(int id)
	{
		for(StorageType type : values())
		{
			if(type.id == id) return type;
		}
		return NOTSET;
	}
	
	/**
	 * A missing key reads as 0, which is NOTSET.
	 */
	public static StorageType readFromNBT(NBTTagCompound tag)
	{
		return fromInt(tag.func_74762_e("storagetype"));
	}
	
	public void writeToNBT(NBTTagCompound tag)
	{
		tag.func_74768_a("storagetype", this.id);
	}
}
