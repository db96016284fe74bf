// Stand-in for the RF energy API as it ships to mods (CoFH), not the real library.
package cofh.api.energy;

import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergyReceiver extends IEnergyConnection {
	int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate);

	int getEnergyStored(ForgeDirection from);

	int getMaxEnergyStored(ForgeDirection from);
}
