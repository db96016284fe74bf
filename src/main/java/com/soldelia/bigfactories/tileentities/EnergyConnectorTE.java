package com.soldelia.bigfactories.tileentities;

import cofh.api.energy.IEnergyReceiver;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Filler part that takes RF energy for its machine. It keeps the filler states (metadata 0 loose,
 * 1 connected) and holds no energy itself: everything goes to, and is read from, the master
 * MachineTE's storage.
 */
public class EnergyConnectorTE extends FillerTE implements IEnergyReceiver {

    /**
     * Returns the master machine, or null when there is no master or it is not a MachineTE.
     */
    private MachineTE getMachine() {
        if (!hasMaster()) {
            return null;
        }
        // Only coordinates are kept, so the tile entity is looked up on every call and a removed
        // machine gives null.
        TileEntity te = master.getTE(field_145850_b);
        if (te != null && te instanceof MachineTE) {
            return (MachineTE) te;
        }
        return null;
    }

    /**
     * Passes the offer on to the master's storage; without a master nothing is accepted.
     */
    @Override
    public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
        MachineTE machine = getMachine();
        if (machine == null) {
            return 0;
        }
        // The master's storage limits the amount by its free space and its per-call maximum.
        return machine.energy.receiveEnergy(maxReceive, simulate);
    }

    @Override
    public int getEnergyStored(ForgeDirection from) {
        MachineTE machine = getMachine();
        // Without a master this part reports an empty store of capacity 0.
        return machine == null ? 0 : machine.energy.getEnergyStored();
    }

    @Override
    public int getMaxEnergyStored(ForgeDirection from) {
        MachineTE machine = getMachine();
        // Zero capacity without a master, like getEnergyStored.
        return machine == null ? 0 : machine.energy.getMaxEnergyStored();
    }

    /**
     * Cables may attach on every side.
     */
    @Override
    public boolean canConnectEnergy(ForgeDirection from) {
        return true;
    }
}
