/*
 * A ChestTE that reports 12 slots, its whole backing array.
 */
package com.soldelia.bigfactories.tileentities;

public class ChestLargeTE extends ChestTE{

    public ChestLargeTE() {
        super(12);
    }
}
