/*
 * Keeps a machine's client view in step with its MachineTE by sending integer pairs through
 * func_71112_a on each listener. Ids 0 to 11 carry scalar fields and flags. From fluidCode (20),
 * each of eight inner fluid slots uses two ids: one for the fluid id and one for the amount. On
 * the server, func_75132_a sends a first batch when a listener joins. func_75142_b then compares
 * the tile with a snapshot of the last sent values, sends the differences to every listener and
 * refreshes the snapshot. On the client, func_75137_b decodes the same ids back into the tile. The
 * fifteen slots are display-only views of the tile inventory.
 */
package com.soldelia.bigfactories.gui;

import com.soldelia.bigfactories.tileentities.MachineTE;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

public class BFMachineContainer extends Container {
    private MachineTE tileMachine;
    /**
     * Snapshot of the values func_75142_b last sent; a field is resent only when the tile differs
     * from it.
     */
    private int lastOutterCounter;
    private boolean lastActive;
    /**
     * Starting at -1 makes the first func_75142_b pass send these fields unless the tile also
     * holds -1. Ids 2, 3, 4 and 7 are not in func_75132_a's first batch and depend on this.
     */
    private int lastAction = -1;
    private int lastRecipeLength = -1;
    private int lastRecipeProgress = -1;
    private int lastBurnSize = -1;
    private int lastBurnActual = -1;
    private int lastBurnStep = -1;
    private int lastEnergy = -1;
    private boolean lastEnergyMissing = false;
    private boolean lastIsFormed = true;
    /**
     * Base id for fluid entries. Slot i uses 20 + 2i for the fluid id and 21 + 2i for the amount,
     * so the eight slots span ids 20 to 35.
     */
    private int fluidCode = 20;
    /**
     * Per slot, the fluid id and amount last sent, where 0 and 0 mean empty.
     */
    private int[][] oldFluid = new int[8][2];
    private boolean[] lastStorageHave = new boolean[8];

    public BFMachineContainer(InventoryPlayer player, MachineTE tileEntityMachine) {
        this.tileMachine = tileEntityMachine;

        // slotId counts 0 to 14 across the three groups. Tile indexes 0-5 form the left 3x2 grid,
        // 6-11 the right 3x2 grid, and 12-14 one row beneath it, with cells 18 pixels apart.
        int slotId = 0;

        for (int j = 0; j < 2; j++) {
            for (int k = 0; k < 3; k++) {
                this.func_75146_a(new DisplayOnlySlot(tileEntityMachine, slotId, 26 + k * 18, 23 + j * 18));
                slotId++;
            }
        }

        for (int j = 0; j < 2; j++) {
            for (int k = 0; k < 3; k++) {
                this.func_75146_a(new DisplayOnlySlot(tileEntityMachine, slotId, 141 + k * 18, 23 + j * 18));
                slotId++;
            }
        }

        for (int j = 0; j < 1; j++) {
            for (int k = 0; k < 3; k++) {
                this.func_75146_a(new DisplayOnlySlot(tileEntityMachine, slotId, 141 + k * 18, 62 + j * 18));
                slotId++;
            }
        }
        // -1 matches no sent id or amount, so the first pass sends every slot, including zeros for
        // empty ones.
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 2; j++) {
                this.oldFluid[i][j] = -1;
            }
        }
    }

    /**
     * Sends the current values of ids 0, 1, 5, 6 and 8 to 11 to a newly added listener. The
     * remaining ids are left to func_75142_b's change detection.
     */
    @Override
    public void func_75132_a(ICrafting craft) {
        super.func_75132_a(craft);
        craft.func_71112_a(this, 0, this.tileMachine.outterCounter);
        craft.func_71112_a(this, 1, this.tileMachine.isActive() ? 1 : 0);
        craft.func_71112_a(this, 5, this.tileMachine.burnSize);
        craft.func_71112_a(this, 6, this.tileMachine.burnActual);
        craft.func_71112_a(this, 8, booleanArrayToInt(tileMachine.storageHave));
        craft.func_71112_a(this, 9, this.tileMachine.energy.getEnergyStored());
        craft.func_71112_a(this, 10, this.tileMachine.energyMissing ? 1 : 0);
        craft.func_71112_a(this, 11, this.tileMachine.isFormed ? 1 : 0);
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();

        // Every listener is compared against the same snapshot, so each receives the same changes
        // in one pass.
        for (int i = 0; i < this.field_75149_d.size(); i++) {
            ICrafting craft = (ICrafting) this.field_75149_d.get(i);

            if (this.lastOutterCounter != this.tileMachine.outterCounter) {
                craft.func_71112_a(this, 0, this.tileMachine.outterCounter);
            }

            if (this.lastActive != this.tileMachine.isActive()) {
                craft.func_71112_a(this, 1, this.tileMachine.isActive() ? 1 : 0);
            }

            if (this.lastAction != this.tileMachine.getAction()) {
                craft.func_71112_a(this, 2, this.tileMachine.getAction());
            }

            if (this.lastRecipeLength != this.tileMachine.recipeLength) {
                craft.func_71112_a(this, 3, this.tileMachine.recipeLength);
            }

            if (this.lastRecipeProgress != this.tileMachine.recipeProgress) {
                craft.func_71112_a(this, 4, this.tileMachine.recipeProgress);
            }

            if (this.lastBurnSize != this.tileMachine.burnSize) {
                craft.func_71112_a(this, 5, this.tileMachine.burnSize);
            }

            if (this.lastBurnActual != this.tileMachine.burnActual) {
                craft.func_71112_a(this, 6, this.tileMachine.burnActual);
            }

            if (this.lastBurnStep != this.tileMachine.burnStep) {
                craft.func_71112_a(this, 7, this.tileMachine.burnStep);
            }

            detectFluidChange(craft);

            // Any one differing flag resends the whole packed mask, and break keeps it from being
            // sent more than once per listener.
            for (int k = 0; k < this.lastStorageHave.length; k++) {
                if (this.lastStorageHave[k] != this.tileMachine.storageHave[k]) {
                    craft.func_71112_a(this, 8, booleanArrayToInt(tileMachine.storageHave));
                    break;
                }
            }

            if (this.lastEnergy != this.tileMachine.energy.getEnergyStored()) {
                craft.func_71112_a(this, 9, this.tileMachine.energy.getEnergyStored());
            }

            if (this.lastEnergyMissing != this.tileMachine.energyMissing) {
                craft.func_71112_a(this, 10, this.tileMachine.energyMissing ? 1 : 0);
            }

            if (this.lastIsFormed != this.tileMachine.isFormed) {
                craft.func_71112_a(this, 11, this.tileMachine.isFormed ? 1 : 0);
            }

        }

        // The snapshot is updated only after all listeners are served. Updating it inside the loop
        // would hide changes from every listener after the first.
        this.lastOutterCounter = this.tileMachine.outterCounter;
        this.lastActive = this.tileMachine.isActive();
        this.lastAction = this.tileMachine.getAction();
        this.lastRecipeLength = this.tileMachine.recipeLength;
        this.lastRecipeProgress = this.tileMachine.recipeProgress;
        this.lastBurnSize = this.tileMachine.burnSize;
        this.lastBurnActual = this.tileMachine.burnActual;
        this.lastBurnStep = this.tileMachine.burnStep;
        this.lastEnergy = this.tileMachine.energy.getEnergyStored();
        this.lastEnergyMissing = this.tileMachine.energyMissing;
        this.lastIsFormed = this.tileMachine.isFormed;
        setOldFluid();
        for (int k = 0; k < this.lastStorageHave.length; k++) {
            this.lastStorageHave[k] = this.tileMachine.storageHave[k];
        }

    }

    private void detectFluidChange(ICrafting craft) {

        // An empty slot sends 0 for both halves so the client clears it. A slot already sent as
        // empty sends nothing again.
        for (int i = 0; i < 8; i++) {
            FluidStack fluidstack = this.tileMachine.getInnerFluidStack(i);

            if (fluidstack == null) {
                if (this.oldFluid[i][0] != 0) {
                    craft.func_71112_a(this, this.fluidCode + i * 2, 0);
                }

                if (this.oldFluid[i][1] != 0) {
                    craft.func_71112_a(this, this.fluidCode + i * 2 + 1, 0);
                }

            } else {
                // The fluid id and amount are compared separately, so a level change in the same
                // fluid sends only id 21 + 2i.
                if (fluidstack.fluidID != this.oldFluid[i][0]) {
                    craft.func_71112_a(this, this.fluidCode + i * 2, fluidstack.fluidID);
                }

                if (fluidstack.amount != this.oldFluid[i][1]) {
                    craft.func_71112_a(this, this.fluidCode + i * 2 + 1, fluidstack.amount);
                }

            }

        }

    }

    /**
     * Records each slot with the same encoding detectFluidChange uses. A null stack is stored as 0
     * and 0, so the next pass sees no change.
     */
    private void setOldFluid() {

        for (int i = 0; i < 8; i++) {
            if (this.tileMachine.getInnerFluidStack(i) != null) {
                this.oldFluid[i][0] = this.tileMachine.getInnerFluidStack(i).fluidID;
                this.oldFluid[i][1] = this.tileMachine.getInnerFluidStack(i).amount;
            } else {
                this.oldFluid[i][0] = 0;
                this.oldFluid[i][1] = 0;
            }
        }

    }

    /**
     * Exists only on the client. Ids below 20 map one to one onto tile fields, and 12 to 19 match
     * no case and are ignored.
     */
    @SideOnly(Side.CLIENT)
    public void func_75137_b(int id, int data) {

        if (id < fluidCode) {

            switch (id) {
                case 0:
                    this.tileMachine.outterCounter = data;
                    break;
                case 1:
                    this.tileMachine.setActive(data == 1);
                    break;
                case 2:
                    this.tileMachine.setAction(data);
                    break;
                case 3:
                    this.tileMachine.recipeLength = data;
                    break;
                case 4:
                    this.tileMachine.recipeProgress = data;
                    break;
                case 5:
                    this.tileMachine.burnSize = data;
                    break;
                case 6:
                    this.tileMachine.burnActual = data;
                    break;
                case 7:
                    this.tileMachine.burnStep = data;
                    break;
                case 8:
                    // Replaces the tile's array with a new eight-entry array decoded from the
                    // mask.
                    this.tileMachine.storageHave = intToBooleanArray(data);
                    break;
                case 9:
                    this.tileMachine.energy.setEnergyStored(data);
                    break;
                case 10:
                    this.tileMachine.energyMissing = data == 1;
                    break;
                case 11:
                    this.tileMachine.isFormed = data == 1;
                    break;
            }

        } else {

            updateFluids(id, data);
        }

    }

    private void updateFluids(int id, int data) {

        // For example, id 27 gives slot (27 - 20) / 2 = 3, and its odd offset 7 marks an amount.
        // Ids above 35 fall outside 0 to 7 and are dropped.
        int slot = (id - fluidCode) / 2;

        if (slot >= 0 && slot <= 7) {

            FluidStack newFluidStack = this.tileMachine.getInnerFluidStack(slot);

            // An empty slot gets a WATER stack of 0 so either half can arrive first. An amount of
            // 500 arriving alone shows water at 500 until the fluid id message replaces the id.
            if (newFluidStack == null) {
                newFluidStack = new FluidStack(FluidRegistry.WATER, 0);
            }

            boolean isAmount = (id - fluidCode) % 2 == 1;

            if (!isAmount) {
                // Data 0 in either half clears the slot, matching the zeros detectFluidChange
                // sends for an empty slot.
                if (data == 0) {
                    this.tileMachine.setInnerFluidStack(slot, null);
                } else {

                    Fluid newFluid = FluidRegistry.getFluid(data);

                    // A fluid id that FluidRegistry does not know leaves the slot unchanged.
                    if (newFluid != null) {
                        newFluidStack.fluidID = data;
                        this.tileMachine.setInnerFluidStack(slot, newFluidStack);
                    }

                }

            } else {
                if (data == 0) {
                    this.tileMachine.setInnerFluidStack(slot, null);
                } else {
                    newFluidStack.amount = data;
                    this.tileMachine.setInnerFluidStack(slot, newFluidStack);
                }
            }

        }

    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        // Whether the player may keep using the container is decided by the tile's func_70300_a.
        return tileMachine.func_70300_a(player);
    }

    /**
     * Returns null for every slot index, so this method moves no stack.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
        return null;
    }

    public MachineTE getTe() {
        return tileMachine;
    }

    /**
     * Sets bit i for each true entry: {true, false, true} gives 1 + 4 = 5. intToBooleanArray reads
     * back only bits 0 to 7.
     */
    private int booleanArrayToInt(boolean[] bits) {

        int result = 0;
        for (int i = 0; i < bits.length; i++) {
            int value = (bits[i] ? 1 : 0) << i;
            result |= value;
        }

        return result;
    }

    /**
     * Always returns eight entries taken from bits 0 to 7, so 5 becomes true, false, true followed
     * by five false. Higher bits are ignored.
     */
    private boolean[] intToBooleanArray(int input) {

        boolean[] bits = new boolean[8];
        for (int i = 0; i < bits.length; i++) {
            bits[i] = (input & (1 << i)) != 0;
        }

        return bits;
    }

}
