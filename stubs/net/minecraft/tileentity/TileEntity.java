// Stand-in for the host (Minecraft 1.7.10), not the real game. Tile entity ids are kept both ways so a saved
// tag makes its class again.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity {
	private static final Map<String, Class<?>> idToClass = new HashMap<String, Class<?>>();
	private static final Map<Class<?>, String> classToId = new HashMap<Class<?>, String>();

	public World field_145850_b;
	public int field_145851_c;
	public int field_145848_d;
	public int field_145849_e;

	/** addMapping: a duplicate class or id throws. */
	public static void func_145826_a(Class<?> tileEntityClass, String id) {
		// A duplicate class also throws here; the game checks only the id.
		if (idToClass.containsKey(id) || classToId.containsKey(tileEntityClass)) {
			throw new IllegalArgumentException("Duplicate id: " + id);
		}
		idToClass.put(id, tileEntityClass);
		classToId.put(tileEntityClass, id);
	}

	/** createAndLoadEntity: the registered class for the tag's id, read from the tag; null for an unknown id. */
	public static TileEntity func_145827_c(NBTTagCompound tag) {
		Class<?> tileEntityClass = idToClass.get(tag.func_74779_i("id"));
		if (tileEntityClass == null) {
			return null;
		}
		try {
			TileEntity te = (TileEntity) tileEntityClass.newInstance();
			te.func_145839_a(tag);
			return te;
		} catch (ReflectiveOperationException e) {
			// The game logs this and returns null instead.
			throw new IllegalStateException(e);
		}
	}

	public void func_145839_a(NBTTagCompound tag) {
		field_145851_c = tag.func_74762_e("x");
		field_145848_d = tag.func_74762_e("y");
		field_145849_e = tag.func_74762_e("z");
	}

	public void func_145841_b(NBTTagCompound tag) {
		String id = classToId.get(getClass());
		if (id == null) {
			throw new RuntimeException(getClass() + " is missing a mapping");
		}
		tag.func_74778_a("id", id);
		tag.func_74768_a("x", field_145851_c);
		tag.func_74768_a("y", field_145848_d);
		tag.func_74768_a("z", field_145849_e);
	}

	public void func_70296_d() {
		if (field_145850_b != null) {
			field_145850_b.func_147476_b(field_145851_c, field_145848_d, field_145849_e, this);
		}
	}

	public boolean canUpdate() {
		return true;
	}

	public void func_145845_h() {
	}

	public Packet func_145844_m() {
		return null;
	}

	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
	}
}
