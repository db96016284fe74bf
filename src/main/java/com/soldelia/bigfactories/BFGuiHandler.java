/*
 * Turns a GUI id and block coordinates into the objects that show the block entity found there.
 * The server side gets a container and the client side gets the matching GUI, and each is built
 * from the player's field_71071_by and that entity. Ids 0, 1 and 2 pair with chest, tank and
 * machine entities, so both methods must keep the same pairs. An unknown id, an empty position or
 * an entity of another type gives null.
 */
package com.soldelia.bigfactories;

import com.soldelia.bigfactories.gui.BFChestContainer;
import com.soldelia.bigfactories.gui.BFChestGui;
import com.soldelia.bigfactories.gui.BFMachineContainer;
import com.soldelia.bigfactories.gui.BFMachineGui;
import com.soldelia.bigfactories.gui.BFTankContainer;
import com.soldelia.bigfactories.gui.BFTankGui;
import com.soldelia.bigfactories.tileentities.ChestTE;
import com.soldelia.bigfactories.tileentities.MachineTE;
import com.soldelia.bigfactories.tileentities.TankTE;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BFGuiHandler implements IGuiHandler {
	public BFGuiHandler() {
		super();
	}

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// The entity is read fresh on each request, so a block broken before the request arrives
		// just falls through to the null return.
		TileEntity te = world.func_147438_o(x, y, z);
		
		// These ids must match the ids used wherever the GUI is opened for this mod's instance; a
		// chest opened with id 1 would find no TankTE and return null.
		if (ID == 0) {
			if (te != null && te instanceof ChestTE) {
				return new BFChestContainer(player.field_71071_by, (ChestTE) te);
			}
		}
		else if (ID == 1) {
			if (te != null && te instanceof TankTE) {
				return new BFTankContainer(player.field_71071_by, (TankTE) te);
			}
		}
		else if (ID == 2) {
			if (te != null && te instanceof MachineTE) {
				return new BFMachineContainer(player.field_71071_by, (MachineTE) te);
			}
		}

		// Returning null to the IGuiHandler caller means no container is opened for this request.
		return null;
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// The client must build the same pairs as getServerGuiElement, so a change to one id needs
		// the same change in both methods.
		TileEntity te = world.func_147438_o(x, y, z);
		
		if (ID == 0) {
			if (te != null && te instanceof ChestTE) {
				return new BFChestGui(player.field_71071_by, (ChestTE) te);
			}
		}
		else if (ID == 1) {
			if (te != null && te instanceof TankTE) {
				return new BFTankGui(player.field_71071_by, (TankTE) te);
			}
		}
		else if (ID == 2) {
			if (te != null && te instanceof MachineTE) {
				return new BFMachineGui(player.field_71071_by, (MachineTE) te);
			}
		}
		
		return null;
	}
}
