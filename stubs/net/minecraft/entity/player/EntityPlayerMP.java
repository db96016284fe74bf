// Stand-in for the host (Minecraft 1.7.10), not the real game. The server player opens containers and, as
// their listener, hands slot contents and progress-bar values to the client player's open container.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

/**
 * Unlike the game's server player, which sends packets, this stub opens the screen and copies slot
 * contents and progress values straight into the client player's open container, and does so only
 * for the container this player has open.
 */
public class EntityPlayerMP extends EntityPlayer implements ICrafting {
	public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);
	/** The client's player of this connection, or null on a dedicated server. */
	public EntityClientPlayerMP client;

	public EntityPlayerMP(World world) {
		super(world);
	}

	@Override
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		Object container = handler.getServerGuiElement(modGuiId, this, world, x, y, z);
		if (!(container instanceof Container)) {
			return;
		}
		field_71070_bA = (Container) container;
		if (client != null) {
			Object screen = handler.getClientGuiElement(modGuiId, client, client.field_70170_p, x, y, z);
			Minecraft.func_71410_x().func_147108_a((GuiScreen) screen);
		}
		field_71070_bA.func_75132_a(this);
	}

	private Container clientContainer(Container container) {
		return client != null && container == field_71070_bA ? client.field_71070_bA : null;
	}

	public void func_71110_a(Container container, List<ItemStack> stacks) {
		for (int i = 0; i < stacks.size(); i++) {
			func_71111_a(container, i, stacks.get(i));
		}
	}

	public void func_71111_a(Container container, int slot, ItemStack stack) {
		Container target = clientContainer(container);
		if (target != null) {
			target.func_75141_a(slot, stack == null ? null : stack.func_77946_l());
		}
	}

	public void func_71112_a(Container container, int id, int value) {
		Container target = clientContainer(container);
		if (target != null) {
			target.func_75137_b(id, value);
		}
	}
}
