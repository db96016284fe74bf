// Stand-in for the host (Minecraft 1.7.10), not the real game: binding checks that the picture exists.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	public void func_110577_a(ResourceLocation location) {
		if (location != TextureMap.field_110575_b) {
			check(location);
		}
	}

	static void check(ResourceLocation location) {
		String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
		if (TextureManager.class.getClassLoader().getResource(path) == null) {
			System.out.println("missing texture: " + path);
		}
	}
}
