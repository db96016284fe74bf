/*
 * Checks how a box of controller, chests and fillers forms and unforms. Clicking the controller
 * forms it only when every cell fits. Forming points each part at the controller as master, lists
 * the storages and fillers in the controller's saved tag, and sets block metadata 1 on the
 * controller and its parts on server and client. A wrong block, a second controller or a broken
 * part leaves or returns the parts without a master and at metadata 0.
 */
package com.soldelia.bigfactories;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.soldelia.bigfactories.tileentities.BasicBFTE;
import com.soldelia.bigfactories.tileentities.MachineTE;
import com.soldelia.bigfactories.utils.BlockCoords;

import net.minecraft.nbt.NBTTagCompound;

import org.junit.BeforeClass;
import org.junit.Test;

public class MultiblockTest extends HostFixture {
	@BeforeClass
	public static void start() throws Exception {
		load(false);
	}

	private void foundry() {
		box(3, 3, 3, false, "1 1 0 machfoundry", "0 1 0 chestsmall 2", "2 1 0 chestsmall 3", "1 2 0 chestsmall 4");
	}

	/**
	 * Reads block metadata from the server world; in these tests it is 1 on formed parts and 0
	 * otherwise.
	 */
	private int meta(int x, int y, int z) {
		return host.world.func_72805_g(x, y, z);
	}

	@Test
	public void rightClickFormsACompleteBox() {
		foundry();
		assertTrue(run("click 1 1 0").contains("\"FACTORY: stand by\""));
		MachineTE machine = te(1, 1, 0);
		assertTrue(machine.isFormed);
		assertEquals(new BlockCoords(1, 1, 0), this.<BasicBFTE>te(0, 1, 0).getMaster());
		assertEquals(new BlockCoords(1, 1, 0), this.<BasicBFTE>te(2, 2, 2).getMaster());
		// Three true flags, one for each chest in the box.
		assertArrayEquals(new boolean[] {true, true, true, false, false, false, false, false}, machine.storageHave);
		NBTTagCompound saved = new NBTTagCompound();
		machine.func_145841_b(saved);
		assertEquals(3, saved.func_150295_c("storages", 10).func_74745_c());
		// 26 cells surround the centre of a 3x3x3 box; less the controller and 3 chests, that
		// leaves the 22 fillers counted here.
		assertEquals(22, saved.func_150295_c("fillers", 10).func_74745_c());
		assertEquals(1, meta(1, 1, 0));
		assertEquals(1, meta(0, 0, 0));
		// The client world shows the same metadata as the server.
		assertEquals(1, host.world.client.func_72805_g(0, 0, 0));
	}

	@Test
	public void aWrongBlockOrASecondControllerLeavesTheBoxUnformed() {
		foundry();
		run("place 2 2 2 minecraft:planks");
		assertTrue(run("click 1 1 0").contains("\"FACTORY: not formed, size 3x3x3\""));
		assertFalse(this.<BasicBFTE>te(0, 1, 0).hasMaster());
		// A second controller in place of the planks still leaves the box unformed.
		run("place 2 2 2 bigfactories:bigfactories_machfoundry", "click 1 1 0");
		assertFalse(this.<MachineTE>te(1, 1, 0).isFormed);
		assertEquals(0, meta(0, 0, 0));
	}

	@Test
	public void turnedFootprintIsAccepted() {
		// The advanced foundry is 4 wide and 3 deep; here it stands 3 wide and 4 deep.
		box(3, 3, 4, false, "1 1 0 machfoundryadv", "0 1 0 chestsmall 2", "2 1 0 chestsmall 3", "1 2 0 chestsmall 4",
				"0 2 0 tankmedium 2");
		run("click 1 1 0");
		assertTrue(this.<MachineTE>te(1, 1, 0).isFormed);
		assertEquals(new BlockCoords(1, 1, 0), this.<BasicBFTE>te(2, 2, 3).getMaster());
	}

	@Test
	public void breakingAPartOrTheControllerDismantlesIt() {
		foundry();
		run("click 1 1 0", "break 2 2 2");
		assertFalse(this.<MachineTE>te(1, 1, 0).isFormed);
		assertFalse(this.<BasicBFTE>te(0, 1, 0).hasMaster());
		assertEquals(0, meta(0, 0, 0));
		assertEquals(0, meta(1, 1, 0));
		run("place 2 2 2 bigfactories:bigfactories_filler", "click 1 1 0");
		assertTrue(this.<BasicBFTE>te(0, 1, 0).hasMaster());
		// Breaking the controller drops it as an item and frees every part that named it as
		// master.
		assertTrue(run("break 1 1 0").contains("1 x bigfactories:bigfactories_machfoundry"));
		assertFalse(this.<BasicBFTE>te(0, 1, 0).hasMaster());
		assertFalse(this.<BasicBFTE>te(0, 0, 0).hasMaster());
		assertEquals(0, meta(0, 0, 0));
	}
}
