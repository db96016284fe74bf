/*
 * Base tile entity for multiblock parts that store the coordinates of a master block in master,
 * saved and loaded under the "master" NBT key. setMaster and removeMaster call setConnected or
 * setLoose before changing master. notifyMasterBreak tells a MachineTE master that this part was
 * broken. In this class all three state methods end in setLoose, so meta stays 0 unless a subclass
 * overrides them.
 */
package com.soldelia.bigfactories.tileentities;

import com.soldelia.bigfactories.utils.BFLog;
import com.soldelia.bigfactories.utils.BlockCoords;
import com.soldelia.bigfactories.utils.IBFMultiblock;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class BasicBFTE extends TileEntity implements IBFMultiblock {

    public BlockCoords master = new BlockCoords();

    @Override
    public void func_145839_a(NBTTagCompound tagCompound) {
        super.func_145839_a(tagCompound);
        master = BlockCoords.readFromNBT(tagCompound, "master");
    }

    @Override
    public void func_145841_b(NBTTagCompound tagCompound) {
        super.func_145841_b(tagCompound);
        master.writeToNBT(tagCompound, "master");
    }

    @Override
    public BlockCoords getMaster() {
        return master;
    }

    /**
     * setConnected runs before master is replaced, so an override still sees the old master.
     */
    public void setMaster(BlockCoords c) {
        setConnected();

        master = c;
        func_70296_d();
    }

    public void removeMaster() {
        setLoose();
        master = new BlockCoords();
        func_70296_d();
    }

    public boolean hasMaster() {
        return master != null && master.isSet();
    }

    public void notifyMasterBreak() {
        // info() shows that field_72995_K true means client, so only the server side notifies the
        // master, and only a MachineTE master.
        if (!field_145850_b.field_72995_K && hasMaster()) {
            TileEntity te = master.getTE(field_145850_b);
            if (te != null && te instanceof MachineTE){
                ((MachineTE)te).slaveBlockBreak();
            }
        }
    }

    public void info() {
        BFLog.println((field_145850_b.field_72995_K ? "client" : "server") + "; master: " + (master == null ? "null" : master.toString()));
    }

    @Override
    public void setLoose() {
        int meta = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
        if (meta != 0){
            field_145850_b.func_72921_c(field_145851_c, field_145848_d, field_145849_e, 0, 2);
        }
    }

    @Override
    public void setConnected() {
        setLoose();
        return;
    }

    @Override
    public void setRunning() {
       setLoose();
       return;
    }
}
