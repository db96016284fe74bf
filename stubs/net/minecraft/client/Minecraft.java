// Stand-in for the host (Minecraft 1.7.10), not the real game: the client with its player, world and screen.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
	private static Minecraft instance;

	public EntityClientPlayerMP field_71439_g;
	public GuiScreen field_71462_r;
	public FontRenderer field_71466_p = new FontRenderer();
	private final TextureManager textureManager = new TextureManager();

	public Minecraft(EntityClientPlayerMP player) {
		field_71439_g = player;
		instance = this;
	}

	public static Minecraft func_71410_x() {
		return instance;
	}

	public TextureManager func_110434_K() {
		return textureManager;
	}

	/** displayGuiScreen, at a screen size of 320 x 240. */
	public void func_147108_a(GuiScreen screen) {
		// The previous screen's onGuiClosed is not called here, unlike in the game.
		field_71462_r = screen;
		if (screen != null) {
			screen.func_146280_a(this, 320, 240);
		}
	}
}
