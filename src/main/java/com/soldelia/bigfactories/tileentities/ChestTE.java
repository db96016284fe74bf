/*
 * Chest part of a multiblock machine. It is an item inventory whose visible size, chestSize, can
 * be smaller than its backing array, and it carries a StorageType role. The sided methods offer
 * slots 0 to chestSize-1 on every side and accept any item. The GUI sets the role through
 * guiButtonClick, which then calls reSetStorage on a MachineTE master. getMetal, getWool and
 * getFuelPosition scan the visible slots in index order and report the first match.
 */
package com.soldelia.bigfactories.tileentities;

import com.soldelia.bigfactories.utils.FuelValue;
import com.soldelia.bigfactories.utils.IBFMultiblock;
import com.soldelia.bigfactories.utils.OreToMetal;
import com.soldelia.bigfactories.utils.StorageType;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

public class ChestTE extends BasicBFTE implements ISidedInventory, IBFMultiblock {
    /**
     * Slots reported and scanned; indices from chestSize up to 11 exist in the array but are not
     * offered by func_94128_d or scanned.
     */
    public int chestSize;

    public StorageType storageType = StorageType.NOTSET;

    private ItemStack[] chestItemStacks;

    public ChestTE() {
        chestSize = 12;
        chestItemStacks = new ItemStack[chestSize];
    }

    public ChestTE(int size) {
        chestSize = size;
        // backing array always holds the largest chest size
        chestItemStacks = new ItemStack[12];
    }

    /**
     * Reports chestSize, not the array length, so a ChestSmallTE shows 4 slots.
     */
    public int func_70302_i_() {
        return chestSize;
    }

    public ItemStack func_70301_a(int i) {
        return chestItemStacks[i];
    }

    /**
     * If the stack holds no more than amount, the whole stack is returned and the slot emptied.
     * Otherwise only amount is split off: 10 items with amount 4 returns 4 and leaves 6. An empty
     * slot gives null.
     */
    public ItemStack func_70298_a(int slot, int amount) {


        if (chestItemStacks[slot] != null) {
            if (chestItemStacks[slot].field_77994_a <= amount) {
                ItemStack stack = chestItemStacks[slot];
                chestItemStacks[slot] = null;
                return stack;
            } else {
                ItemStack stack = chestItemStacks[slot].func_77979_a(amount);
                if (chestItemStacks[slot].field_77994_a == 0) {
                    chestItemStacks[slot] = null;
                }
                return stack;
            }
        } else {
            return null;
        }
    }

    public ItemStack func_70304_b(int i) {
        if (chestItemStacks[i] != null) {
            ItemStack stack = chestItemStacks[i];
            chestItemStacks[i] = null;
            return stack;
        } else {
            return null;
        }
    }

    public void func_70299_a(int slot, ItemStack stack) {

        chestItemStacks[slot] = stack;
        // The stack is stored by reference and then trimmed, so a 100-item stack becomes 64 in
        // both the slot and the caller's object.
        if (stack != null && stack.field_77994_a > this.func_70297_j_()) {
            stack.field_77994_a = this.func_70297_j_();
        }

    }

    public String func_145825_b() {
        return "Big Factories Chest";
    }

    public boolean func_145818_k_() {
        return true;
    }

    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_145839_a(NBTTagCompound tagCompound) {
        super.func_145839_a(tagCompound);
        NBTTagList tagList = tagCompound.func_150295_c("Items", 10);
        // A fresh array of the current length replaces the old one, so slots absent from the list
        // load as empty, and a Slot byte outside the array is skipped.
        chestItemStacks = new ItemStack[this.chestItemStacks.length];

        for (int i = 0; i < tagList.func_74745_c(); ++i) {
            NBTTagCompound itemTag = tagList.func_150305_b(i);
            byte slotIndex = itemTag.func_74771_c("Slot");
            if (slotIndex >= 0 && slotIndex < chestItemStacks.length) {
                chestItemStacks[slotIndex] = ItemStack.func_77949_a(itemTag);
            }
        }
        // chestSize is read after the items, and the range check uses the array length, so saved
        // items past chestSize still load.
        chestSize = tagCompound.func_74765_d("chestSize");

        storageType = StorageType.readFromNBT(tagCompound);
    }

    @Override
    public void func_145841_b(NBTTagCompound tagCompound) {
        super.func_145841_b(tagCompound);
        tagCompound.func_74777_a("chestSize", (short) chestSize);

        storageType.writeToNBT(tagCompound);
        NBTTagList tagList = new NBTTagList();

        // Every array slot is written, including those past chestSize, each tagged with its index
        // as a byte.
        for (int i = 0; i < this.chestItemStacks.length; ++i) {
            if (this.chestItemStacks[i] != null) {
                NBTTagCompound itemTag = new NBTTagCompound();

                itemTag.func_74774_a("Slot", (byte) i);
                this.chestItemStacks[i].func_77955_b(itemTag);
                tagList.func_74742_a(itemTag);
            }
        }
        tagCompound.func_74782_a("Items", tagList);
    }

    public boolean func_70300_a(EntityPlayer player) {
        // False when the tile at this position is no longer this object; otherwise the player must
        // be within 64.0 by func_70092_e of the block centre, given by the 0.5 offsets.
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this ? false : player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }

    public void func_70295_k_() {

    }

    public void func_70305_f() {

    }

    /**
     * Any item fits any slot; func_102007_a delegates here, and func_102008_b allows extraction on
     * every side.
     */
    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }

    /**
     * Builds a new array each call, for example {0, 1, 2, 3} for a small chest, whatever the side.
     */
    public int[] func_94128_d(int side) {
        int[] slots = new int[chestSize];
        for (int i =0; i < chestSize; i++){
            slots[i] = i;
        }
        return slots;
    }

    public boolean func_102007_a(int slot, ItemStack stack, int side) {
        return this.func_94041_b(slot, stack);
    }

    public boolean func_102008_b(int slot, ItemStack stack, int side) {
        return true;
    }

    public boolean canUpdate() {
        return false;
    }


    /**
     * Buttons 1 to 5 pick NOTSET, INPUT, FUEL, PRIMARYOUTPUT and SECONDARYOUTPUT; any other id
     * also gives NOTSET. Button 3, for example, sets FUEL.
     */
    public void guiButtonClick(int buttonId) {
        if (buttonId == 1) {
            this.storageType = StorageType.NOTSET;
        } else if (buttonId == 2) {
            this.storageType = StorageType.INPUT;
        } else if (buttonId == 3) {
            this.storageType = StorageType.FUEL;
        } else if (buttonId == 4) {
            this.storageType = StorageType.PRIMARYOUTPUT;
        } else if (buttonId == 5) {
            this.storageType = StorageType.SECONDARYOUTPUT;
        } else {
            this.storageType = StorageType.NOTSET;
        }
        // The role is set before reSetStorage runs, so a MachineTE master sees the new value;
        // other master types are not told.
        if (hasMaster()){
            TileEntity te = master.getTE(field_145850_b);
            if (te != null && te instanceof MachineTE){
                ((MachineTE)te).reSetStorage();
            }
        }

        this.func_70296_d();
    }
    /**
     * Finds the first visible slot with a positive count and a non-null OreToMetal result. The
     * lookup only acts as a test: the value returned is func_77946_l of the slot's own stack.
     */
    public ItemStack getMetal(){
        for (int i = 0; i < this.chestSize; i++) {
            if (this.chestItemStacks[i] != null && this.chestItemStacks[i].field_77994_a > 0) {
                ItemStack metal = OreToMetal.getMetalforOre(this.chestItemStacks[i]);
                if (metal != null) {
                    return chestItemStacks[i].func_77946_l();
                }
            }
        }
        return null;
    }

    /**
     * Matches the item of Blocks.field_150325_L only when func_77960_j is above 0, so a value of 0
     * is passed over.
     */
    public ItemStack getWool(){
        for (int i = 0; i < this.chestSize; i++) {
            if (this.chestItemStacks[i] != null && this.chestItemStacks[i].field_77994_a > 0) {
                if (this.chestItemStacks[i].func_77973_b() == Item.func_150898_a(Blocks.field_150325_L)){
                    if (this.chestItemStacks[i].func_77960_j() > 0){
                        return chestItemStacks[i].func_77946_l();
                    }
                }
            }
        }
        return null;
    }
    /**
     * Index of the first non-null slot with a positive FuelValue, or -1; unlike the other scans it
     * does not test the count.
     */
    public int getFuelPosition(){
        for (int i = 0; i < this.chestSize; i++) {
            if (this.chestItemStacks[i] != null){
                int fuelValue = FuelValue.getValue(this.chestItemStacks[i]);
                if (fuelValue > 0){
                    return i;
                }
            }
        }
        return -1;
    }

}
