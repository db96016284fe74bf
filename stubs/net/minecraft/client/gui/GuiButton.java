// Stand-in for the host (Minecraft 1.7.10), not the real game.
package net.minecraft.client.gui;

public class GuiButton extends Gui {
	public int field_146127_k;
	public int field_146128_h;
	public int field_146129_i;
	public String field_146126_j;

	public GuiButton(int id, int x, int y, int width, int height, String text) {
		// Width and height are ignored, unlike in the game.
		field_146127_k = id;
		field_146128_h = x;
		field_146129_i = y;
		field_146126_j = text;
	}
}
