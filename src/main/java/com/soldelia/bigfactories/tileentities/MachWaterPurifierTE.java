/*
 * A MachineTE subclass configured by passing MachineType.WATERPURIFIER to its constructor.
 */
package com.soldelia.bigfactories.tileentities;

import com.soldelia.bigfactories.utils.MachineType;

public class MachWaterPurifierTE extends MachineTE{
    public MachWaterPurifierTE() {
        super(MachineType.WATERPURIFIER);
    }
}
