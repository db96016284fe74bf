// Stand-in for the host (Minecraft 1.7.10), not the real game: text is recorded in Gui.drawLog, 6 pixels a character.
package net.minecraft.client.gui;

public class FontRenderer {
	public int func_78276_b(String text, int x, int y, int color) {
		Gui.drawLog.add("text " + x + "," + y + " \"" + text + "\"");
		return x + func_78256_a(text);
	}

	public int func_78256_a(String text) {
		return text == null ? 0 : 6 * text.length();
	}
}
