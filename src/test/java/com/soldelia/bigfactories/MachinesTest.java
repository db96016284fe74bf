/*
 * Runs whole machines on the test host. Each test builds a box of controller, chests and tanks,
 * loads it with put, fill and energy commands, advances time with tick, and reads results through
 * show, screen and the controller's fields. With the config set in start, a few hundred ticks
 * finish each recipe. The puts and shows reveal what the number after a chest or tank means: 2
 * marks an input, 3 fuel and 4 output.
 */
package com.soldelia.bigfactories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.soldelia.bigfactories.tileentities.MachineTE;

import org.junit.BeforeClass;
import org.junit.Test;

public class MachinesTest extends HostFixture {
	@BeforeClass
	public static void start() throws Exception {
		// The shortest recipe times and the least foundry fuel that the config allows.
		load(false, "general.foundrytime=10", "general.advfoundrytime=10", "general.fermentertime=10", "general.distillerytime=10",
				"general.bleachertime=10", "general.foundryfuelneed=1000", "general.advfoundryfuelneed=1000");
	}

	/**
	 * Builds a 3x3x3 foundry with ore, coal and output chests, loads 8 ore and 5 coal and clicks
	 * the controller; it does not tick, so each test picks how long to run.
	 */
	private void foundry() {
		box(3, 3, 3, false, "1 1 0 machfoundry", "0 1 0 chestsmall 2", "2 1 0 chestsmall 3", "1 2 0 chestsmall 4");
		run("put 0 1 0 0 minecraft:iron_ore 8", "put 2 1 0 0 minecraft:coal 5", "click 1 1 0");
	}

	/**
	 * Unlike foundry, this helper does not click the controller, so a test can spoil an input
	 * before the machine starts.
	 */
	private void fermenter() {
		box(3, 3, 3, false, "1 1 0 machfermenter", "0 1 0 chestsmall 2", "2 1 0 tanklarge 2", "0 2 0 tanklarge 2",
				"1 2 0 tanklarge 4", "2 2 0 tanklarge 4");
		run("put 0 1 0 0 minecraft:cactus 64", "put 0 1 0 1 minecraft:sugar 4", "fill 2 1 0 water 32000", "fill 0 2 0 water 32000");
	}

	private void bleacher() {
		box(3, 3, 3, false, "1 1 0 machbleacher", "0 1 0 chestsmall 2", "2 1 0 chestsmall 4", "0 2 0 tankmedium 2",
				"1 2 0 tankmedium 2", "2 2 0 energy_connector");
	}

	@Test
	public void foundryMeltsEightIronOreIntoSixteenIngotsBurningOnlyTheCoalItNeeds() {
		foundry();
		run("tick 400");
		assertTrue(run("show 1 2 0").contains("slot 0: 16 x minecraft:iron_ingot"));
		assertTrue(run("show 0 1 0").contains("saved: {chestSize=4"));
		// 10 steps of 100 need 1000 units: one coal (1600); 600 are left to burn at 50 a step.
		assertTrue(run("show 2 1 0").contains("slot 0: 4 x minecraft:coal"));
		MachineTE machine = te(1, 1, 0);
		int left = machine.burnActual;
		// One 20-tick step after the recipe ends, the leftover fuel drops by exactly one step's
		// burn.
		run("tick 20");
		assertEquals(left - 50, machine.burnActual);
	}

	@Test
	public void foundryKeepsItsRecipeProgressThroughASaveAndLoad() {
		foundry();
		// 160 ticks are eight 20-tick steps, short of the 10-step recipe, so progress is partway
		// when saved.
		run("tick 160");
		int progress = this.<MachineTE>te(1, 1, 0).recipeProgress;
		assertTrue(progress > 0);
		run("reload");
		MachineTE loaded = te(1, 1, 0);
		assertEquals(progress, loaded.recipeProgress);
		assertTrue(loaded.isFormed);
		run("tick 300");
		assertTrue(run("show 1 2 0").contains("slot 0: 16 x minecraft:iron_ingot"));
	}

	@Test
	public void advancedFoundryWithCactiAcidMakesTwentyFourIngots() {
		box(4, 3, 3, false, "1 1 0 machfoundryadv", "0 1 0 chestsmall 2", "3 1 0 chestsmall 3", "1 2 0 chestsmall 4",
				"2 1 0 tankmedium 2", "2 2 0 energy_connector");
		run("put 0 1 0 0 minecraft:iron_ore 8", "put 3 1 0 0 minecraft:coal 2", "fill 2 1 0 cactiacid 8000",
				"click 1 1 0", "energy 2 2 0 10000", "tick 400");
		// With acid, the same 8 ore give three ingots each, 24 in all, and all 8000 mB of acid is
		// used.
		assertTrue(run("show 1 2 0").contains("slot 0: 24 x minecraft:iron_ingot"));
		assertTrue(run("show 2 1 0").contains("fluid: empty"));
	}

	@Test
	public void fermenterMakesCactiSyrupFromCactusSugarAndWater() {
		fermenter();
		run("click 1 1 0", "tick 600");
		// Large tanks hold 32000 mB, so both outputs are full: 64000 mB of syrup from the two
		// 32000 mB water tanks.
		assertTrue(run("show 1 2 0").contains("fluid: 32000 mB cactisyrup of 32000 mB"));
		assertTrue(run("show 2 2 0").contains("fluid: 32000 mB cactisyrup of 32000 mB"));
	}

	@Test
	public void aWrongItemInAnInputSlotStallsLoading() {
		fermenter();
		run("put 1 1 0 1 minecraft:diamond 1", "click 1 1 0", "tick 600");
		// The diamond sits in the controller's own slot 1. After 600 ticks the action is still 1,
		// and the sugar, water and output are all as they were.
		assertEquals(1, this.<MachineTE>te(1, 1, 0).getAction());
		assertTrue(run("show 0 1 0").contains("slot 1: 4 x minecraft:sugar"));
		assertTrue(run("show 2 1 0").contains("fluid: 32000 mB water"));
		assertTrue(run("show 1 2 0").contains("fluid: empty"));
	}

	@Test
	public void distilleryMakesCactiAcidFromCactiSyrup() {
		box(3, 4, 3, false, "1 1 0 machdistillery", "0 1 0 chestsmall 3", "2 1 0 tanklarge 2", "0 2 0 tanklarge 2",
				"1 2 0 tankmedium 4", "2 2 0 energy_connector");
		run("put 0 1 0 0 minecraft:coal 10", "fill 2 1 0 cactisyrup 32000", "fill 0 2 0 cactisyrup 32000", "click 1 1 0",
				"energy 2 2 0 10000", "tick 600");
		assertTrue(run("show 1 2 0").contains("fluid: 8000 mB cactiacid"));
		// 6400 fuel units over the recipe: four coal.
		assertTrue(run("show 0 1 0").contains("slot 0: 6 x minecraft:coal"));
	}

	@Test
	public void bleacherMakesWhiteWoolTheDyeOfItsColourAndBowls() {
		bleacher();
		run("put 0 1 0 0 minecraft:wool 8 14", "put 0 1 0 1 bigfactories:bigfactories_lard 2", "fill 0 2 0 cactiacid 1000",
				"fill 1 2 0 water 4000", "click 1 1 0");
		for (int i = 0; i < 4; i++) {
			run("energy 2 2 0 10000");
		}
		run("tick 160");
		assertTrue(run("screen").contains("\"FACTORY: working\""));
		run("tick 300");
		String output = run("show 2 1 0");
		// The trailing newline rules out a damage suffix such as @14, so the wool is white; dye@1
		// matches wool 14 as 15 minus 14, and each lard gives one bowl.
		assertTrue(output.contains("slot 0: 8 x minecraft:wool\n"));
		assertTrue(output.contains("slot 1: 8 x minecraft:dye@1\n"));
		assertTrue(output.contains("slot 2: 2 x minecraft:bowl\n"));
	}

	@Test
	public void machineScreenShowsItsStatusAndItsButtonsReachTheMachine() {
		run("place 10 0 0 bigfactories:bigfactories_machbleacher");
		assertTrue(run("click 10 0 0").contains("\"FACTORY: not formed, size 3x3x3\""));
		bleacher();
		run("click 1 1 0", "tick 20");
		MachineTE machine = te(1, 1, 0);
		assertTrue(run("screen").contains("\"FACTORY: energy missing\""));
		// The connector hands energy to the machine; a step of 20 is taken all or nothing.
		assertTrue(run("energy 2 2 0 10").contains("took 10 RF"));
		run("tick 20");
		// 10 RF is short of a step's 20, so it stays stored; after the second 10 the whole 20 is
		// taken and the store reads 0.
		assertEquals(10, machine.energy.getEnergyStored());
		run("energy 2 2 0 10", "tick 20");
		assertEquals(0, machine.energy.getEnergyStored());
		assertFalse(machine.energyMissing);
		assertTrue(run("screen").contains("\"FACTORY: stand by\""));
		run("button 1");
		assertFalse(machine.isActive());
		assertTrue(run("screen").contains("\"FACTORY: turned off\""));
		run("button 1", "button 2");
		assertEquals(1, machine.getAction());
		assertFalse(machine.isActive());
		// Breaking a filler unforms the box; after a filler is put back, button 3 forms it again,
		// makes it active and resets the action to 0.
		run("break 0 0 0", "place 0 0 0 bigfactories:bigfactories_filler", "button 3");
		assertTrue(machine.isFormed);
		assertTrue(machine.isActive());
		assertEquals(0, machine.getAction());
	}
}
