/*
 * A ChestTE that exposes 4 of its 12 stored slots.
 */
package com.soldelia.bigfactories.tileentities;

public class ChestSmallTE extends ChestTE {

    public ChestSmallTE() {
        super(4);
    }
}
