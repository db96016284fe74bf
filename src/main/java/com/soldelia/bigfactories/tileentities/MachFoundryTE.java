/*
 * A MachineTE configured by passing MachineType.FOUNDRY to its constructor.
 */
package com.soldelia.bigfactories.tileentities;

import com.soldelia.bigfactories.utils.MachineType;

public class MachFoundryTE extends MachineTE {
    public MachFoundryTE() {
        super(MachineType.FOUNDRY);
    }
}
