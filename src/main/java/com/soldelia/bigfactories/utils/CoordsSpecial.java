/*
 * Pairs a BlockCoords position with an integer type, with equality over both fields and NBT saving
 * and loading through the same tag as the coordinates.
 */
package com.soldelia.bigfactories.utils;

import net.minecraft.nbt.NBTTagCompound;

public class CoordsSpecial
{
	public BlockCoords coord;
	
	public int typeId;
	
	public CoordsSpecial(BlockCoords coord, int typeId)
	{
		this.coord = coord;
		this.typeId = typeId;
	}
	
	public boolean equals(Object obj)
	{
		if(this == obj) return true;
		if(obj == null) return false;
		if(!(obj instanceof CoordsSpecial)) return false;
		
		CoordsSpecial other = (CoordsSpecial)obj;
		// Equal only when both the type and the coordinates match; the same position with another
		// type counts as different.
		if(this.typeId == other.typeId)
		{
			if(this.coord.equals(other.coord)) return true;
		}
		return false;
	}
	
	public String toString()
	{
		return "[" + this.coord.toString() + "; type: " + this.typeId + "]";
	}
	
	public static CoordsSpecial readFromNBT(NBTTagCompound tag)
	{
		BlockCoords coordNBT = BlockCoords.readFromNBT(tag);
		// The type shares the tag with the coordinate keys under "specialtype", the key writeToNBT
		// uses.
		int typeNBT = tag.func_74762_e("specialtype");
		
		return new CoordsSpecial(coordNBT, typeNBT);
	}
	
	public void writeToNBT(NBTTagCompound tag)
	{
		this.coord.writeToNBT(tag);
		tag.func_74768_a("specialtype", this.typeId);
	}
}
