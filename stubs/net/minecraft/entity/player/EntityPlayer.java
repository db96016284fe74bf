// Stand-in for the host (Minecraft 1.7.10), not the real game.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.Container;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends Entity {
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public Container field_71070_bA;

	public EntityPlayer(World world) {
		super(world);
	}

	public double func_70092_e(double x, double y, double z) {
		double dx = field_70165_t - x;
		double dy = field_70163_u - y;
		double dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public void func_145747_a(IChatComponent message) {
		System.out.println("chat: " + message.func_150260_c());
	}

	/** Forge's openGui; only the server player (EntityPlayerMP) opens screens. */
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
	}
}
