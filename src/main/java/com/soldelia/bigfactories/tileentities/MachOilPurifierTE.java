/*
 * A MachineTE subclass configured by passing MachineType.OILPURIFIER to its constructor.
 */
package com.soldelia.bigfactories.tileentities;

import com.soldelia.bigfactories.utils.MachineType;

public class MachOilPurifierTE extends MachineTE {
    public MachOilPurifierTE() {
        super(MachineType.OILPURIFIER);
    }
}
