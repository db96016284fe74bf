/*
 * A ChestTE that exposes 8 of its 12 stored slots.
 */
package com.soldelia.bigfactories.tileentities;

public class ChestMediumTE extends ChestTE {

    public ChestMediumTE() {
        super(8);
    }
}
