// Stand-in for the host (Forge for Minecraft 1.7.10), not the real Forge: fluids by name and id, starting with
// water (1) and lava (2).
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

public class FluidRegistry {
	private static final Map<String, Fluid> fluids = new HashMap<String, Fluid>();
	private static final Map<String, Integer> ids = new HashMap<String, Integer>();
	private static final Map<Integer, String> names = new HashMap<Integer, String>();

	public static final Fluid WATER = new Fluid("water");
	public static final Fluid LAVA = new Fluid("lava");

	static {
		registerFluid(WATER);
		registerFluid(LAVA);
	}

	/** False when a fluid of that name is registered already. */
	public static boolean registerFluid(Fluid fluid) {
		if (fluids.containsKey(fluid.getName())) {
			return false;
		}
		int id = fluids.size() + 1;
		fluids.put(fluid.getName(), fluid);
		ids.put(fluid.getName(), id);
		names.put(id, fluid.getName());
		return true;
	}

	public static Fluid getFluid(String name) {
		return fluids.get(name);
	}

	public static Fluid getFluid(int id) {
		return fluids.get(names.get(id));
	}

	public static int getFluidID(String name) {
		Integer id = ids.get(name);
		return id == null ? -1 : id;
	}

	public static String getFluidName(int id) {
		return names.get(id);
	}
}
