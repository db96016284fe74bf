/*
 * A FillerTE variant whose three multiblock states get distinct meta values: loose is 0, connected
 * is 1 and running is 2. Each is written only when the current meta differs.
 */
package com.soldelia.bigfactories.tileentities;

public class FillerExtTE extends FillerTE{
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
     * Unlike FillerTE, where running stays at 1, running here sets meta 2.
     */
    @Override
    public void setRunning() {
        int meta = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
        if (meta != 2){
            field_145850_b.func_72921_c(field_145851_c, field_145848_d, field_145849_e, 2, 2);
        }
    }
}
