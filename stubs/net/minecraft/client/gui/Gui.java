// Stand-in for the host (Minecraft 1.7.10), not the real game. Nothing is rendered: what a screen draws is
// recorded, one line a call, in drawLog.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.IIcon;

public class Gui {
	public static final List<String> drawLog = new ArrayList<String>();

	public void func_73729_b(int x, int y, int u, int v, int width, int height) {
		drawLog.add("rect " + x + "," + y + " from " + u + "," + v + " size " + width + "x" + height);
	}

	public void func_94065_a(int x, int y, IIcon icon, int width, int height) {
		drawLog.add("icon " + icon.func_94215_i() + " " + x + "," + y + " size " + width + "x" + height);
	}
}
