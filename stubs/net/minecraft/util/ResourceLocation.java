// Stand-in for the host (Minecraft 1.7.10), not the real game.
package net.minecraft.util;

public class ResourceLocation {
	private final String domain;
	private final String path;

	public ResourceLocation(String domain, String path) {
		this.domain = domain;
		this.path = path;
	}

	/**
	 * Unlike the game, no "domain:" prefix is split off.
	 */
	public ResourceLocation(String path) {
		this("minecraft", path);
	}

	public String func_110624_b() {
		return domain;
	}

	public String func_110623_a() {
		return path;
	}

	@Override
	public String toString() {
		return domain + ":" + path;
	}
}
