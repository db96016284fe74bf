/*
 * Multiblock filler part that shows its state through block meta and opts out of ticking; its NBT
 * methods only pass through to BasicBFTE, which saves the master.
 */
package com.soldelia.bigfactories.tileentities;

import com.soldelia.bigfactories.utils.IBFMultiblock;

import net.minecraft.nbt.NBTTagCompound;

public class FillerTE extends BasicBFTE implements IBFMultiblock{

    public void func_145839_a(NBTTagCompound tag){
        super.func_145839_a(tag);
    }

    public void func_145841_b(NBTTagCompound tag){
        super.func_145841_b(tag);
    }


    public boolean canUpdate(){
        return false;
    }

    /**
     * Each state method reads the meta first and writes only on change: loose is 0 and connected
     * is 1.
     */
    @Override
    public void setLoose() {
        int meta = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
        if (meta != 0){
            field_145850_b.func_72921_c(field_145851_c, field_145848_d, field_145849_e, 0, 2);
        }
    }

    @Override
    public void setConnected() {
        int meta = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
        if (meta != 1){
            field_145850_b.func_72921_c(field_145851_c, field_145848_d, field_145849_e, 1, 2);
        }
    }

    /**
     * Running shares meta 1 with connected.
     */
    @Override
    public void setRunning() {
        setConnected();
    }
}
