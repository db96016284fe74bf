/*
 * Runs the machines that need the oil fluids. Among these test classes, only this one calls load
 * with true, so the oil and fuel fluids named in the class javadoc are present. The config sets
 * each of these recipe times to 20. The distillery and oil purifier take energy from runPowered as
 * they tick; the water purifier only ticks.
 */
package com.soldelia.bigfactories;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.init.Blocks;

import org.junit.BeforeClass;
import org.junit.Test;

/** The machines that exist only when another mod brings the fluids oil and fuel. */
public class OilMachinesTest extends HostFixture {
	@BeforeClass
	public static void start() throws Exception {
		load(true, "general.distillerytimefuel=20", "general.oilpurifiertime=20", "general.waterpurifiertime=20");
	}

	/** Runs 20-tick steps, offering the 35000 RF a step that these recipes take through the connector. */
	private void runPowered(int steps, String connector) {
		for (int i = 0; i < steps; i++) {
			for (int n = 0; n < 4; n++) {
				// Four offers of 10000 make 40000 a step, more than the 35000 the recipes take.
				run("energy " + connector + " 10000");
			}
			run("tick 20");
		}
	}

	@Test
	public void distilleryMakesFuelFromPureOil() {
		box(3, 4, 3, false, "1 1 0 machdistillery", "0 1 0 chestsmall 3", "2 1 0 tankmedium 2", "1 2 0 tankmedium 4",
				"2 2 0 energy_connector");
		run("put 0 1 0 0 minecraft:coal 16", "fill 2 1 0 pureoil 8000", "click 1 1 0");
		// 30 steps of 20 ticks are 600 ticks.
		runPowered(30, "2 2 0");
		// 8000 mB of pure oil gives 12000 mB of fuel, one and a half times as much.
		assertTrue(run("show 1 2 0").contains("fluid: 12000 mB fuel"));
		// 19000 fuel units: twelve coal.
		assertTrue(run("show 0 1 0").contains("slot 0: 4 x minecraft:coal"));
	}

	@Test
	public void oilPurifierSendsPureOilToTheFirstOutputAndOilyWaterToTheSecond() {
		box(4, 3, 3, false, "1 1 0 machoilpurifier", "0 1 0 chestsmall 3", "3 1 0 tanklarge 2", "2 1 0 tanklarge 2",
				"1 2 0 tanklarge 4", "2 2 0 tanklarge 5", "0 2 0 energy_connector");
		run("put 0 1 0 0 minecraft:coal 16", "fill 3 1 0 oil 8000", "fill 2 1 0 water 16000", "click 1 1 0");
		runPowered(30, "0 2 0");
		assertTrue(run("show 1 2 0").contains("fluid: 8000 mB pureoil"));
		assertTrue(run("show 2 2 0").contains("fluid: 16000 mB oilywater"));
	}

	@Test
	public void waterPurifierCleansOilyWaterWithFiltersInItsOpenBasin() {
		box(4, 2, 3, true, "1 1 0 machwaterpurifier", "0 1 0 chestsmall 2", "3 1 0 chestsmall 4", "2 1 0 tanklarge 2",
				"0 1 1 tanklarge 4", "3 1 1 tanklarge 5");
		// After 200 ticks, oily water fills the two basin cells between the tanks of the z=1 row.
		run("put 0 1 0 0 bigfactories:bigfactories_cleanfilter 2", "fill 2 1 0 oilywater 32000", "click 1 1 0", "tick 200");
		assertSame(BigFactories.oilywaterBlock, host.world.func_147439_a(1, 1, 1));
		assertSame(BigFactories.oilywaterBlock, host.world.func_147439_a(2, 1, 1));
		run("tick 400");
		assertSame(Blocks.field_150350_a, host.world.func_147439_a(1, 1, 1));
		assertSame(Blocks.field_150350_a, host.world.func_147439_a(2, 1, 1));
		assertTrue(run("show 3 1 0").contains("slot 0: 2 x bigfactories:bigfactories_usedfilter"));
		assertTrue(run("show 0 1 1").contains("fluid: 30000 mB water"));
		// The 32000 mB that went in splits into 30000 of water and 2000 of oil, and both filters
		// come out used.
		assertTrue(run("show 3 1 1").contains("fluid: 2000 mB oil"));
	}
}
