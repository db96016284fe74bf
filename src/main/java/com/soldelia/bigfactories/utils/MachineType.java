package com.soldelia.bigfactories.utils;

public enum MachineType
{
	// width, height, depth, specialShape, energyCapacity, standby and storage step when energy is
	// used, burnStepEmpty, maxFuel, storageNeed
	NONE(0, 0, 0, false, 0, 0, 0, 0, 0, new boolean[8]),
	/**
	 * Needs the input, fuel and primary output chests and no tanks.
	 */
	FOUNDRY(3, 3, 3, false, 100000, 20, 40, 50, 51200, new boolean[] {true, true, true, false, false, false, false, false}),
	FOUNDRYADV(4, 3, 3, false, 100000, 20, 40, 50, 51200, new boolean[] {true, true, true, false, true, false, false, false}),
	/**
	 * maxFuel 0 makes useFuel false; it needs an input chest, an input tank and a primary output
	 * tank.
	 */
	FERMENTER(3, 3, 3, false, 100000, 20, 40, 0, 0, new boolean[] {true, false, false, false, true, false, true, false}),
	DISTILERY(3, 4, 3, false, 100000, 20, 40, 50, 19000, new boolean[] {false, true, false, false, true, false, true, false}),
	/**
	 * Needs a fuel chest and the input, primary output and secondary output tanks.
	 */
	OILPURIFIER(4, 3, 3, false, 100000, 20, 40, 50, 19000, new boolean[] {false, true, false, false, true, false, true, true}),
	// Open on top, with the two oily water cells one layer up at corner + 1 and corner + 2.
	WATERPURIFIER(4, 2, 3, true, 0, 0, 0, 0, 0, new boolean[] {true, false, true, false, true, false, true, true}),
	BLEACHER(3, 3, 3, false, 100000, 20, 40, 0, 0, new boolean[] {true, false, true, false, true, false, false, false});
	
	public final int width;
	public final int height;
	public final int depth;
	public final boolean specialShape;
	public final int energyCapacity;
	/**
	 * Energy per step while standing by (action 0) and while loading or unloading (actions 1 and
	 * 3); both are 0 after setEnergyUsage(false).
	 */
	public int energyStepEmpty;
	/**
	 * Not final, because setEnergyUsage changes it after construction.
	 */
	public int energyStepStorage;
	public final int burnStepEmpty;
	public final int maxFuel;
	/**
	 * Chest INPUT, FUEL, PRIMARYOUTPUT, SECONDARYOUTPUT, then the same four for tanks; the same
	 * order as MachineTE.storageHave.
	 */
	public final boolean[] storageNeed;
	
	/**
	 * Constructor values, kept so setEnergyUsage(true) can restore them.
	 */
	private final int stepEmptyUsed;
	private final int stepStorageUsed;
	
	private MachineType(int width, int height, int depth, boolean specialShape, int energyCapacity, int stepEmptyUsed, int stepStorageUsed, int burnStepEmpty, int maxFuel, boolean[] storageNeed)
	{
		this.width = width;
		this.height = height;
		this.depth = depth;
		this.specialShape = specialShape;
		this.energyCapacity = energyCapacity;
		this.stepEmptyUsed = stepEmptyUsed;
		this.stepStorageUsed = stepStorageUsed;
		this.energyStepEmpty = stepEmptyUsed;
		this.energyStepStorage = stepStorageUsed;
		this.burnStepEmpty = burnStepEmpty;
		this.maxFuel = maxFuel;
		this.storageNeed = storageNeed;
	}
	
	/**
	 * Only the machines with a fuel store burn fuel.
	 */
	public boolean useFuel()
	{
		return this.maxFuel > 0;
	}
	
	public void setEnergyUsage(boolean use)
	{
		// Enum constants are shared, so this changes the value for every machine of this type.
		this.energyStepEmpty = use ? this.stepEmptyUsed : 0;
		this.energyStepStorage = use ? this.stepStorageUsed : 0;
	}
}
