package com.soldelia.bigfactories.utils;

/**
 * A part of a multiblock factory. The controller (MachineTE) sets itself as master of every part
 * when the factory forms, and the setLoose, setConnected and setRunning calls show the factory's
 * state on each part.
 */
public interface IBFMultiblock
{
	public BlockCoords getMaster();
	
	public void setMaster(BlockCoords coords);
	
	public boolean hasMaster();
	
	public void removeMaster();
	
	/**
	 * Loose, connected and running are the states a part can be shown in.
	 */
	public void setLoose();
	
	public void setConnected();
	
	public void setRunning();
}
