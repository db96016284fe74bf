/*
 * A MachineTE configured by passing MachineType.DISTILERY to its constructor.
 */
package com.soldelia.bigfactories.tileentities;

import com.soldelia.bigfactories.utils.MachineType;

public class MachDistilleryTE extends MachineTE {

    public MachDistilleryTE() {
        super(MachineType.DISTILERY);
    }
}
