package com.soldelia.bigfactories.utils;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockCoords
{
	public int x;
	public int y;
	public int z;
	
	/**
	 * Tells an unset position apart from a real one at 0, 0, 0.
	 */
	private boolean set;
	
	/**
	 * An unset position, for example a part without a master.
	 */
	public BlockCoords()
	{
		this.set = false;
	}
	
	public BlockCoords(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.set = true;
	}
	
	public boolean isSet()
	{
		return this.set;
	}
	
	public TileEntity getTE(World world)
	{
		// Does not check set; an unset position looks up whatever x, y and z hold.
		return world.func_147438_o(this.x, this.y, this.z);
	}
	
	public void writeToNBT(NBTTagCompound tag)
	{
		// Without a prefix the keys are x, y and z, in the same tag as any other keys.
		this.writeToNBT(tag, "");
	}
	
	/**
	 * Writes the keys prefix + "x", "y" and "z"; an unset position writes nothing, so it reads
	 * back unset.
	 */
	public void writeToNBT(NBTTagCompound tag, String prefix)
	{
		if(!this.set) return;
		tag.func_74768_a(prefix + "x", this.x);
		tag.func_74768_a(prefix + "y", this.y);
		tag.func_74768_a(prefix + "z", this.z);
	}
	
	public static BlockCoords readFromNBT(NBTTagCompound tag)
	{
		return readFromNBT(tag, "");
	}
	
	public static BlockCoords readFromNBT(NBTTagCompound tag, String prefix)
	{
		// Only x is checked; a tag with x but no y or z reads those as 0.
		if(!tag.func_74764_b(prefix + "x")) return new BlockCoords();
		return new BlockCoords(tag.func_74762_e(prefix + "x"), tag.func_74762_e(prefix + "y"), tag.func_74762_e(prefix + "z"));
	}
	
	/**
	 * Equal when both are set, or both unset, at the same coordinates; hashCode is not
	 * overridden, so hash-based collections will not match equal positions.
	 */
	public boolean equals(Object obj)
	{
		if(this == obj) return true;
		if(!(obj instanceof BlockCoords)) return false;
		
		BlockCoords other = (BlockCoords)obj;
		// Unset positions still compare their x, y and z.
		return (this.set == other.set) && (this.x == other.x) && (this.y == other.y) && (this.z == other.z);
	}
	
	public String toString()
	{
		if(!this.set) return "not set";
		return "x: " + this.x + ", y: " + this.y + ", z: " + this.z;
	}
}
