/*
 * A MachineTE configured by passing MachineType.BLEACHER to its constructor.
 */
package com.soldelia.bigfactories.tileentities;

import com.soldelia.bigfactories.utils.MachineType;

public class MachBleacherTE extends MachineTE {
    public MachBleacherTE() {
        super(MachineType.BLEACHER);
    }
}
