/*
 * A MachineTE configured by passing MachineType.FERMENTER to its constructor.
 */
package com.soldelia.bigfactories.tileentities;

import com.soldelia.bigfactories.utils.MachineType;

public class MachFermenterTE extends MachineTE {
    public MachFermenterTE() {
        super(MachineType.FERMENTER);
    }
}
