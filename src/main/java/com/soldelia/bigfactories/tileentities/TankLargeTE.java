/*
 * A TankTE subclass that passes 32000 to the TankTE constructor.
 */
package com.soldelia.bigfactories.tileentities;

public class TankLargeTE extends TankTE {

    public TankLargeTE() {
        super(32000);
    }
}
