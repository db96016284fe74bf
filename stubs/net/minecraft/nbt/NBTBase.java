// Stand-in for the host (Minecraft 1.7.10), not the real game.
package net.minecraft.nbt;

public abstract class NBTBase {
	/** The tag type: 9 a list, 10 a compound. */
	public abstract byte func_74732_a();

	public abstract NBTBase func_74737_b();
}
