/*
 * Tests chests, tanks, fluid blocks and the energy connector on their own, outside any box. It
 * covers their screens and role buttons, fill and drain limits, bucket pickup, what drops on
 * breaking and what survives a reload.
 */
package com.soldelia.bigfactories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.soldelia.bigfactories.tileentities.ChestTE;
import com.soldelia.bigfactories.tileentities.TankTE;
import com.soldelia.bigfactories.utils.StorageType;

import net.minecraft.init.Blocks;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.BeforeClass;
import org.junit.Test;

public class StorageTest extends HostFixture {
	@BeforeClass
	public static void start() throws Exception {
		load(false);
	}

	@Test
	public void chestScreenSetsItsRoleAndBreakingDropsTheContents() {
		String screen = run("place 0 0 0 bigfactories:bigfactories_chestmedium", "click 0 0 0");
		// One strip of four slots a row: 8 slots, 2 rows.
		assertEquals(2, screen.split("from 176,0 size 72x18").length - 1);
		assertTrue(screen.contains("slots: 8 of the block, 36 of the player"));
		assertTrue(screen.contains("text 8,6 \"NOTSET\""));
		// Button 3 gives FUEL; below, button 2 gives a tank INPUT and button 4 gives a chest
		// PRIMARYOUTPUT.
		run("button 3");
		assertEquals(StorageType.FUEL, this.<ChestTE>te(0, 0, 0).storageType);
		assertTrue(run("screen").contains("text 8,6 \"FUEL\""));
		run("put 0 0 0 7 minecraft:coal 40", "tick 1");
		assertTrue(run("screen").contains("slot 7 at 62,39: 40 x minecraft:coal"));
		String dropped = run("break 0 0 0");
		assertTrue(dropped.contains("40 x minecraft:coal"));
		assertTrue(dropped.contains("1 x bigfactories:bigfactories_chestmedium"));
	}

	@Test
	public void tankHoldsOneFluidUpToItsCapacityOnTheServerOnly() {
		run("place 0 0 0 bigfactories:bigfactories_tankmedium");
		// A medium tank holds 16000 mB, so 4000 of the 20000 are refused.
		assertTrue(run("fill 0 0 0 water 20000").contains("took 16000 mB"));
		// Holding water, the tank refuses another fluid entirely.
		assertTrue(run("fill 0 0 0 lava 100").contains("took 0 mB"));
		TankTE tank = te(0, 0, 0);
		TankTE client = (TankTE) host.world.client.func_147438_o(0, 0, 0);
		// The client's copy of the tank takes nothing, so fills count only on the server.
		assertEquals(0, client.fill(ForgeDirection.UNKNOWN, new FluidStack(FluidRegistry.WATER, 10), true));
		assertNull(tank.drain(ForgeDirection.UNKNOWN, new FluidStack(FluidRegistry.LAVA, 100), true));
		assertEquals(6000, tank.drain(ForgeDirection.UNKNOWN, new FluidStack(FluidRegistry.WATER, 6000), true).amount);
		// 16000 minus 6000 leaves 10000, so a request for 64000 drains only that.
		assertEquals(10000, tank.drain(ForgeDirection.UNKNOWN, 64000, true).amount);
		run("fill 0 0 0 cactisyrup 2500");
		String screen = run("click 0 0 0");
		assertTrue(screen.contains("text 30,30 \"fluid.tile.cactisyrup\""));
		assertTrue(screen.contains("text 30,50 \"2500 mB\""));
		assertTrue(screen.contains("icon bigfactories:cactisyrup_still"));
		// Drained empty while the screen is open, the tank shows empty on the next tick.
		tank.drain(ForgeDirection.UNKNOWN, 2500, true);
		assertTrue(run("tick 1", "screen").contains("text 40,30 \"Empty\""));
	}

	@Test
	public void emptyBucketTakesAModFluidSourceOnly() {
		run("place 0 0 0 bigfactories:bigfactories_cactisyrup", "place 1 0 0 bigfactories:bigfactories_cactiacid",
				"place 2 0 0 bigfactories:bigfactories_chestsmall");
		// Metadata 3 makes the acid a flowing block rather than a source, which has metadata 0, so
		// the bucket below leaves it in place.
		host.world.func_72921_c(1, 0, 0, 3, 3);
		assertTrue(run("bucket 0 0 0").contains("holding 1 x bigfactories:cactisyrupbucket"));
		assertSame(Blocks.field_150350_a, host.world.func_147439_a(0, 0, 0));
		assertTrue(run("bucket 1 0 0").contains("holding 1 x minecraft:bucket"));
		// A chest holds no fluid, so the bucket stays empty here too.
		assertTrue(run("bucket 2 0 0").contains("holding 1 x minecraft:bucket"));
		assertSame(BigFactories.cactiAcidBlock, host.world.func_147439_a(1, 0, 0));
	}

	@Test
	public void chestAndTankKeepTheirStateThroughASaveAndLoad() {
		run("place 0 0 0 bigfactories:bigfactories_chestsmall", "click 0 0 0", "button 4", "put 0 0 0 3 minecraft:diamond 3",
				"place 1 0 0 bigfactories:bigfactories_tanklarge", "click 1 0 0", "button 2", "fill 1 0 0 cactiacid 20000", "reload");
		ChestTE chest = te(0, 0, 0);
		assertEquals(4, chest.func_70302_i_());
		assertEquals(StorageType.PRIMARYOUTPUT, chest.storageType);
		assertEquals(3, chest.func_70301_a(3).field_77994_a);
		TankTE tank = te(1, 0, 0);
		assertEquals(StorageType.INPUT, tank.storageType);
		assertEquals(32000, tank.getCapacity());
		assertEquals(20000, tank.getFluidAmount());
		assertEquals(BigFactories.cactiAcid.getID(), tank.getFluid().fluidID);
	}

	@Test
	public void energyConnectorWithoutAMachineTakesNone() {
		// With no formed machine behind it, the connector stores nothing itself.
		assertTrue(run("place 0 0 0 bigfactories:bigfactories_energy_connector", "energy 0 0 0 500").contains("took 0 RF"));
	}
}
