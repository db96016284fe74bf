// Stand-in for the host (Minecraft 1.7.10), not the real game. Registering an icon looks its picture up on the
// classpath (assets/<domain>/textures/blocks|items/<name>.png) and prints "missing texture" when it is absent.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class TextureMap implements IIconRegister {
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
	public static final TextureMap blocks = new TextureMap("textures/blocks/");
	public static final TextureMap items = new TextureMap("textures/items/");

	private final String basePath;

	public TextureMap(String basePath) {
		this.basePath = basePath;
	}

	public IIcon func_94245_a(String name) {
		String[] parts = name.contains(":") ? name.split(":", 2) : new String[] {"minecraft", name};
		TextureManager.check(new ResourceLocation(parts[0], basePath + parts[1] + ".png"));
		return new TextureAtlasSprite(name);
	}
}
