// Stand-in for the host (Minecraft 1.7.10), not the real game. A server world (field_72995_K false) can have a
// client world that mirrors its blocks and metadata and receives its tile entities' description packets.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class World {
	public final boolean field_72995_K;
	/** The client world that mirrors this server world, or null (a dedicated server). */
	public World client;
	private final Map<List<Integer>, Block> blocks = new TreeMap<List<Integer>, Block>(World::compare);
	private final Map<List<Integer>, Integer> metas = new TreeMap<List<Integer>, Integer>(World::compare);
	public final Map<List<Integer>, TileEntity> tileEntities = new TreeMap<List<Integer>, TileEntity>(World::compare);
	public final List<Entity> entities = new ArrayList<Entity>();

	public World(boolean isRemote) {
		field_72995_K = isRemote;
	}

	private static int compare(List<Integer> a, List<Integer> b) {
		for (int i = 0; i < 3; i++) {
			int c = Integer.compare(a.get(i), b.get(i));
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	private static List<Integer> pos(int x, int y, int z) {
		return java.util.Arrays.asList(x, y, z);
	}

	public Block func_147439_a(int x, int y, int z) {
		Block block = blocks.get(pos(x, y, z));
		return block == null ? Blocks.field_150350_a : block;
	}

	public int func_72805_g(int x, int y, int z) {
		Integer meta = metas.get(pos(x, y, z));
		return meta == null ? 0 : meta;
	}

	public TileEntity func_147438_o(int x, int y, int z) {
		return tileEntities.get(pos(x, y, z));
	}

	/** setBlock: the old block's breakBlock runs first (on the server), then its tile entity is dropped,
	 * and the new block's tile entity is made only when it has one. */
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
		Block old = func_147439_a(x, y, z);
		if (!field_72995_K && old != Blocks.field_150350_a) {
			old.func_149749_a(this, x, y, z, old, func_72805_g(x, y, z));
		}
		tileEntities.remove(pos(x, y, z));
		if (block == Blocks.field_150350_a) {
			blocks.remove(pos(x, y, z));
			metas.remove(pos(x, y, z));
		} else {
			blocks.put(pos(x, y, z), block);
			metas.put(pos(x, y, z), meta);
		}
		TileEntity te = block.hasTileEntity(meta) && block instanceof ITileEntityProvider ? ((ITileEntityProvider) block).func_149915_a(this, meta) : null;
		if (te != null) {
			func_147455_a(x, y, z, te);
		}
		if (client != null) {
			client.func_147465_d(x, y, z, block, meta, flags);
			func_147471_g(x, y, z);
		}
		// Always true here; the game returns false for y outside 0 to 255.
		return true;
	}

	public boolean func_147468_f(int x, int y, int z) {
		return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
	}

	public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
		if (!blocks.containsKey(pos(x, y, z))) {
			return false;
		}
		metas.put(pos(x, y, z), meta);
		if (client != null) {
			client.func_72921_c(x, y, z, meta, flags);
		}
		return true;
	}

	public void func_147455_a(int x, int y, int z, TileEntity te) {
		te.field_145850_b = this;
		te.field_145851_c = x;
		te.field_145848_d = y;
		te.field_145849_e = z;
		tileEntities.put(pos(x, y, z), te);
	}

	/**
	 * Does nothing here; the game marks the chunk as modified so it is saved.
	 */
	public void func_147476_b(int x, int y, int z, TileEntity te) {
	}

	/** markBlockForUpdate: on the server, the tile entity's description packet goes to its client copy. */
	public void func_147471_g(int x, int y, int z) {
		TileEntity te = func_147438_o(x, y, z);
		if (client == null || te == null) {
			return;
		}
		Packet packet = te.func_145844_m();
		TileEntity clientTe = client.func_147438_o(x, y, z);
		if (packet instanceof S35PacketUpdateTileEntity && clientTe != null) {
			clientTe.onDataPacket(null, (S35PacketUpdateTileEntity) packet);
		}
	}

	public void func_147453_f(int x, int y, int z, Block block) {
	}

	public boolean func_72838_d(Entity entity) {
		entities.add(entity);
		return true;
	}

	/** updateEntities: ticks every tile entity that wants updates and is still in the world. */
	public void func_72939_s() {
		// Only tile entities tick here; the game's pass also ticks entities.
		for (TileEntity te : new ArrayList<TileEntity>(tileEntities.values())) {
			if (te.canUpdate() && func_147438_o(te.field_145851_c, te.field_145848_d, te.field_145849_e) == te) {
				te.func_145845_h();
			}
		}
	}
}
