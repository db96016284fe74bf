// Stand-in for LWJGL 2's GL11, not the real library: there is no GL context here, so this does nothing.
package org.lwjgl.opengl;

public class GL11 {
	public static void glColor4f(float red, float green, float blue, float alpha) {
	}
}
