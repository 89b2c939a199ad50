/*
 * Checks the plug-in's rules one at a time: sign lines read as coordinate vectors, pilot input
 * typed in chat, hull bounds, MoveTo limits, and flights that arrive, crash, lack energy or go to
 * a new world. It also covers landing and lift-off heights, block weights, phaser shots against
 * hulls and shields, and the cycling highlight of sign options. h.ship(0, 0) gives a hull from x
 * -1 to 2, y 64 to 67 and z -1 to 2, as hullBounds pins down.
 */
package com.gmail.rabbitcodes.MineSpaceships;

import static org.junit.Assert.*;

import Listens.Listen;
import Listens.RCSmove;
import Spaceship.Spaceship;
import Spaceship.SpaceshipStats;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Furnace;
import org.bukkit.block.Sign;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.FurnaceInventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class RulesTest {
	/**
	 * Reads the sign's vectors through the plug-in; world is a one-element out-array that receives
	 * a world name found on the sign.
	 */
	private static int[][] read(Harness h, int x, int y, int z, String[] world) {
		return Listen.readSignVector((Sign) h.at(x, y, z).getState(), world);
	}

	@Test
	public void signVectors() throws Exception {
		Harness h = new Harness();
		h.sign(9, 64, 9, -1, "[MoveTo]|1; 2;x|3;4;5|6;7;8");
		// Lines two to four hold x, y and z, each split at ';', and vector i takes the i-th entry
		// of each, giving (1,3,6), (2,4,7) and (0,5,8); spaces are ignored and the non-number "x"
		// reads as 0.
		assertEquals("[[1, 3, 6], [2, 4, 7], [0, 5, 8]]", Arrays.deepToString(read(h, 9, 64, 9, new String[1])));
		String[] world = new String[1];
		h.sign(9, 64, 8, -1, "[MoveTo]|5|space|7");
		// A non-number on the y line is taken as a world name instead, so y reads 0 and "space"
		// lands in world[0].
		assertEquals("[[5, 0, 7]]", Arrays.deepToString(read(h, 9, 64, 8, world)));
		assertEquals("space", world[0]);
		h.sign(9, 64, 7, -1, "[Spaceship]|a;1|0;2|-1;1");
		assertEquals("[[0, 0, -1], [1, 2, 1]]", Arrays.deepToString(read(h, 9, 64, 7, new String[1])));
		h.ship(0, 0);
		h.sign(-1, 64, 1, -1, "[Target]|home");
		h.sign(-1, 63, 1, -1, "x|10|70|20");
		h.sign(-1, 65, 1, -1, "[MoveTo]|home");
		// "home" is resolved through the [Target] sign of that name, whose sign below holds 10, 70
		// and 20.
		assertEquals("[[10, 70, 20]]", Arrays.deepToString(read(h, -1, 65, 1, new String[1])));
		h.sign(-1, 65, 0, -1, "[MoveTo+]||5|");
		// Empty x and z lines read as 0.
		assertEquals("[[0, 5, 0]]", Arrays.deepToString(read(h, -1, 65, 0, new String[1])));
		h.sign(-1, 65, -1, -1, "[MoveTo]|nowhere|69|0");
		// A name on the x line that matches no target just reads as 0.
		assertEquals("[[0, 69, 0]]", Arrays.deepToString(read(h, -1, 65, -1, new String[1])));
		// The [Barrage] sign below scatters the vector read above it: with ranges 2, 3 and 4
		// around (1,3,6), each of 50 reads must lie in x -1..2, y 0..5 and z 2..9, that is from v
		// - r to v + r - 1.
		h.sign(9, 63, 9, -1, "[Barrage]|2|3|4");
		for (int i = 0; i < 50; i++) {
			int[] v = read(h, 9, 64, 9, new String[1])[0];
			assertTrue(Arrays.toString(v), v[0] >= -1 && v[0] <= 2 && v[1] >= 0 && v[1] <= 5 && v[2] >= 2 && v[2] <= 9);
		}
	}

	@Test
	public void directCoordinatesFromChat() throws Exception {
		Harness h = new Harness();
		Spaceship s = h.ship(0, 0);
		h.sign(-1, 64, 1, -1, "[Pilot]");
		h.sneakRight(-1, 64, 1);
		// Only exactly three ';'-separated numbers pass; '0; 64; 9' shows that spaces around them
		// are allowed.
		String[][] cases = { { "1;2", "Incompatible Input (needs to be 'x;y;z')" }, { "1;2;3;4", "Incompatible Input (needs to be 'x;y;z')" },
				{ "1;a;3", "Incompatible Input (must be numbers)" }, { "0; 64; 9", "Initializing absolute movement" } };
		for (String[] c : cases) {
			h.right(-1, 64, 1);
			h.server.chat(h.steve, c[0]);
			assertTrue(c[0] + ": " + h.steve.messages, h.steve.messages.get(1).endsWith(c[1]));
		}
		h.tick(100);
		// The accepted input is an absolute target, reached within 100 ticks at z 9.
		assertEquals(9, s.Position.getZ(), 0);
	}

	@Test
	public void hullBounds() throws Exception {
		Harness h = new Harness();
		Spaceship s = h.ship(0, 0);
		// Both corners are inside, so the bounds are inclusive; one block past any side, or below,
		// is outside.
		assertTrue(s.PointIn(h.at(-1, 64, -1).getLocation()));
		assertTrue(s.PointIn(h.at(2, 67, 2).getLocation()));
		assertFalse(s.PointIn(h.at(-2, 64, 0).getLocation()));
		assertFalse(s.PointIn(h.at(0, 63, 0).getLocation()));
		assertFalse(s.PointIn(h.at(0, 64, 3).getLocation()));
	}

	@Test
	public void moveToRefusesShortMovesAndKeepsBelowWorldTop() throws Exception {
		Harness h = new Harness();
		Spaceship s = h.ship(0, 0);
		// (2, 66, 2) lies within the ship's own hull; the move is refused and the sign stays in
		// place.
		assertFalse(s.MoveTo(h.at(2, 66, 2).getLocation()));
		assertEquals(Material.SIGN_POST, h.at(0, 64, 0).getType());
		// A target at y 300 is cut down to 253, and the sign arrives there.
		assertTrue(s.MoveTo(h.at(0, 300, 0).getLocation()));
		assertEquals(253, s.Position.getY(), 0);
		assertEquals(Material.SIGN_POST, h.at(0, 253, 0).getType());
	}

	@Test
	public void flightsArriveCrashOrEndWithoutEnergy() throws Exception {
		Harness h = new Harness();
		Spaceship s = h.ship(0, 0);
		h.signClickTick(-1, 64, 1, "[MoveTo+]|0|100|0", 400);
		assertEquals(164, s.Position.getY(), 0);
		// The stone sits in the flight path along z; the ship stops short of it, between z 3 and
		// 8, and leaves it standing.
		h.at(0, 164, 8).setType(Material.STONE);
		h.signClickTick(-1, 164, -1, "[MoveTo+]|0|0|20", 400);
		assertEquals(Material.STONE, h.at(0, 164, 8).getType());
		assertTrue("" + s.Position, s.Position.getZ() > 3 && s.Position.getZ() < 8);
		Spaceship empty = h.ship(20, 0);
		((org.bukkit.block.Chest) h.at(21, 64, -1).getState()).getInventory().setContents(new ItemStack[0]);
		h.signClickTick(19, 64, 1, "[MoveTo+]|0|10|0", 1);
		h.give(21, 64, -1, Material.COAL, 5);
		h.give(21, 64, -1, Material.COBBLESTONE, 5);
		h.tick(100);
		assertEquals(64, empty.Position.getY(), 0);
	}

	@Test
	public void moveToNamedWorldCreatesItEmpty() throws Exception {
		Harness h = new Harness();
		h.server.createWorld(new WorldCreator("space").generator(new GenerateNothing()));
		h.steve.teleport(h.server.getWorld("space").getBlockAt(0, 70, 0).getLocation());
		Spaceship s = h.ship(0, 0);
		// The y line "stars" names a new world with y 0; the ship lands at (0, 0, 0) there, and
		// the rest of that world is air.
		h.signClickTick(-1, 64, 1, "[MoveTo]|0|stars|0", 200);
		World stars = h.server.getWorld("stars");
		assertSame(stars, s.Position.getWorld());
		assertEquals(Material.SIGN_POST, stars.getBlockAt(0, 0, 0).getType());
		assertEquals(Material.AIR, stars.getBlockAt(5, 0, 5).getType());
	}

	@Test
	public void landingHeightIsOverTheHighestBlockBelow() throws Exception {
		Harness h = new Harness();
		Spaceship s = h.ship(0, 0);
		s.MoveTo(h.at(0, 80, 0).getLocation());
		for (int y = 64; y <= 70; y++) h.at(1, y, 1).setType(Material.STONE);
		// The stone column under the hull tops out at y 70, so landing is one block above it, at
		// 71; lift-off goes to 251.
		assertEquals(71, RCSmove.getLand(s.Position, s).getY(), 0);
		assertEquals(251, RCSmove.getLiftoff(s.Position, s).getY(), 0);
	}

	@Test
	public void blockWeights() throws Exception {
		Harness h = new Harness();
		Material[] types = { Material.STONE, Material.WOOD, Material.OBSIDIAN, Material.PISTON_BASE, Material.CHEST, Material.TORCH };
		int[] weights = { 3, 1, 7, 4, 2, 0 };
		for (int i = 0; i < types.length; i++) {
			h.at(i, 70, 0).setType(types[i]);
			assertEquals(types[i].name(), weights[i], SpaceshipStats.getBlockWeight(h.at(i, 70, 0)));
		}
	}

	@Test
	public void phaserStopsAtOwnHullAndAtRaisedShields() throws Exception {
		Harness h = new Harness();
		h.ship(0, 0);
		for (int x = -1; x <= 1; x++)
			for (int z = -1; z <= 1; z++) h.place(x, 66, z, Material.FURNACE);
		h.place(0, 65, 0, Material.DIAMOND_BLOCK);
		// The phaser fires along +z from the sign; the stone placed at (0,65,1) belongs to the
		// ship, so the beam stops there and the stone at z 4 survives.
		h.sign(0, 65, -1, 2, "[PhaserR]|0|0|1");
		h.place(0, 65, 1, Material.STONE);
		h.at(0, 65, 4).setType(Material.STONE);
		h.steve.teleport(h.at(0, 64, -4).getLocation());
		h.server.click(h.steve, Action.RIGHT_CLICK_BLOCK, h.at(0, 65, -1));
		h.tick(1);
		assertEquals(Material.STONE, h.at(0, 65, 4).getType());
		h.at(0, 65, 1).setType(Material.AIR);
		h.at(0, 65, 4).setType(Material.AIR);
		// A second ship, spanning z 5 to 8, with a lit furnace and a [Shield] sign, then takes the
		// shot: its stone at z 6 survives, a water step sound plays and the furnace stays.
		h.ship(0, 6);
		h.place(0, 65, 6, Material.STONE);
		FurnaceInventory furnace = ((Furnace) h.at(1, 64, 7).getState()).getInventory();
		furnace.setFuel(new ItemStack(Material.COAL, 1));
		furnace.setSmelting(new ItemStack(Material.COBBLESTONE, 1));
		h.tick(1);
		h.sign(0, 64, 7, -1, "[Shield]");
		h.tick(1);
		h.steve.teleport(h.at(0, 64, -4).getLocation());
		h.server.click(h.steve, Action.RIGHT_CLICK_BLOCK, h.at(0, 65, -1));
		h.tick(1);
		assertEquals(Material.STONE, h.at(0, 65, 6).getType());
		assertTrue(h.world.effects.toString().contains("STEP_SOUND WATER"));
		assertEquals(Material.FURNACE, h.at(1, 64, 7).getType());
	}

	@Test
	public void sneakClicksCycleTheHighlightRound() throws Exception {
		Harness h = new Harness();
		h.sign(5, 64, 5, -1, "[Energy]");
		// Each sneak-click moves the dark-red, bracketed highlight one option on, ending back at
		// Off; the old option turns black, while untouched lines, like Supply at first, keep no
		// colour code.
		String[][] expected = { { "\u00A70Off", "\u00A74[Manually]", "Supply" }, { "\u00A70Off", "\u00A70Manually", "\u00A74[Supply]" },
				{ "\u00A74[Off]", "\u00A70Manually", "\u00A70Supply" } };
		for (String[] lines : expected) {
			h.sneakRight(5, 64, 5);
			assertEquals(Arrays.asList(lines), Arrays.asList(h.lines(5, 64, 5)).subList(1, 4));
		}
	}
}
