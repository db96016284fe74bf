package com.soldelia.bigfactories;

import cpw.mods.fml.common.Loader;

import host.HostRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.tileentity.TileEntity;

import org.junit.Before;

/**
 * Loads the mod once for a test class through the stand-in host, and gives each test a new world
 * with a client, driven by the host runner's commands.
 */
public abstract class HostFixture {
	/**
	 * Static and shared by every test of the class, since the mod loads once per class.
	 */
	protected static File configFile;
	protected HostRunner host;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();

	/** Writes the config lines ("general.foundrytime=10") before the mod reads them. */
	protected static void load(boolean withOil, String... config) throws Exception {
		// A new temporary directory is set before loading, so the mod reads and writes its config
		// there.
		Loader.configDir = Files.createTempDirectory("bigfactories").toFile();
		configFile = new File(Loader.configDir, "bigfactories.cfg");
		// With no lines no file is written, and the mod creates one with defaults.
		if (config.length > 0) {
			Files.write(configFile.toPath(), Arrays.asList(config));
		}
		HostRunner.loadMod(false, withOil);
	}

	@Before
	public void newWorld() {
		// A new runner for each test gives each test its own world; its output goes to the shared
		// buffer.
		host = new HostRunner(false, new PrintStream(output, true));
	}

	/** Runs the commands and returns what they printed. */
	protected String run(String... commands) {
		// Cleared first so only this call's output is returned.
		output.reset();
		for (String command : commands) {
			host.run(command);
		}
		return output.toString();
	}

	@SuppressWarnings("unchecked")
	protected <T extends TileEntity> T te(int x, int y, int z) {
		// Unchecked cast: a wrong type fails where the caller uses it, not here.
		return (T) host.world.func_147438_o(x, y, z);
	}

	/**
	 * Builds a w x h x d box at the origin: each part is "X Y Z block [button]" (a bigfactories_
	 * block, and the role button pressed on its screen); every other shell place gets a filler.
	 * An open top leaves the inside of the top layer empty.
	 */
	protected void box(int w, int h, int d, boolean openTop, String... parts) {
		boolean[][][] taken = new boolean[w][h][d];
		for (String part : parts) {
			String[] p = part.split(" ");
			// Marked so the filler pass leaves this place alone.
			taken[Integer.parseInt(p[0])][Integer.parseInt(p[1])][Integer.parseInt(p[2])] = true;
			run("place " + p[0] + " " + p[1] + " " + p[2] + " bigfactories:bigfactories_" + p[3]);
			if (p.length > 4) {
				// The button press goes to the screen the click has just opened.
				run("click " + p[0] + " " + p[1] + " " + p[2], "button " + p[4]);
			}
		}
		for (int x = 0; x < w; x++) {
			for (int y = 0; y < h; y++) {
				for (int z = 0; z < d; z++) {
					// The walls and the floor always belong to the shell; the top layer is added
					// unless openTop is set.
					boolean side = x == 0 || x == w - 1 || z == 0 || z == d - 1 || y == 0;
					if (!taken[x][y][z] && (side || (!openTop && y == h - 1))) {
						run("place " + x + " " + y + " " + z + " bigfactories:bigfactories_filler");
					}
				}
			}
		}
	}
}
