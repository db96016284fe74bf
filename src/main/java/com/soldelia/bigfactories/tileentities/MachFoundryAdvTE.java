/*
 * A MachineTE configured by passing MachineType.FOUNDRYADV to its constructor.
 */
package com.soldelia.bigfactories.tileentities;

import com.soldelia.bigfactories.utils.MachineType;

public class MachFoundryAdvTE extends MachineTE {
    public MachFoundryAdvTE() {
        super(MachineType.FOUNDRYADV);
    }
}
