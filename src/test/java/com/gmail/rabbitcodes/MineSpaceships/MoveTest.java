/*
 * Flies ships through their control signs, the way a player would. Each test builds a 3x3x3 ship
 * in a fresh harness and writes a sign beside it. It right-clicks the sign and ticks the server
 * until the move ends. It then checks blocks, sign lines, chest contents, the ship's Position and
 * where the player stands.
 */
package com.gmail.rabbitcodes.MineSpaceships;

import static org.junit.Assert.*;

import Spaceship.Spaceship;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.junit.Test;

public class MoveTest {
	@Test
	public void moveToFliesShipWithEverythingAboard() throws Exception {
		Harness h = new Harness();
		h.ship(0, 0);
		h.sign(-1, 64, 1, -1, "[MoveTo]|0|64|20");
		assertEquals(Arrays.asList("Initializing absolute movement", "\u00A7aMoved!"), h.right(-1, 64, 1));
		h.tick(100);
		// The old spots must be air, because the old box is broken once everything is copied.
		assertEquals(Material.AIR, h.at(0, 64, 0).getType());
		assertEquals(Material.AIR, h.at(1, 64, -1).getType());
		assertEquals("\u00A71[Spaceship]", h.lines(0, 64, 20)[0]);
		// Empty slots are removed from the printed contents, so only the occupied stacks are
		// compared.
		assertEquals("[COAL x15, COBBLESTONE x15]", Arrays.toString(((Chest) h.at(1, 64, 19).getState()).getInventory().getContents()).replace(", null", ""));
		// The click put the player at z 1.5, and the 20-block offset moves them along to 21.5.
		assertEquals(21.5, h.steve.getLocation().getZ(), 0);
	}

	@Test
	public void moveToPlusFliesRelative() throws Exception {
		Harness h = new Harness();
		h.ship(0, 0);
		h.sign(-1, 64, 1, -1, "[MoveTo+]|5|0|0");
		assertEquals("\u00A7aMoved!", h.right(-1, 64, 1).get(1));
		h.tick(60);
		// The ship's own sign at x 5 shows that the offset was added to where the ship stood.
		assertEquals(Material.SIGN_POST, h.at(5, 64, 0).getType());
	}

	@Test
	public void liftoffAndLand() throws Exception {
		Harness h = new Harness();
		Spaceship s = h.ship(0, 0);
		h.sign(-1, 64, 1, -1, "[Liftoff]");
		h.sign(-1, 64, -1, -1, "[Land]");
		h.right(-1, 64, 1);
		h.tick(400);
		assertEquals(251, s.Position.getY(), 0);
		// The Land sign moved with the ship, so it is clicked at the ship's new height.
		h.right(-1, 251, -1);
		h.tick(400);
		assertEquals(64, s.Position.getY(), 0);
	}

	@Test
	public void pilotCyclesAndReadsDirectCoordinates() throws Exception {
		Harness h = new Harness();
		Spaceship s = h.ship(0, 0);
		h.sign(-1, 64, 1, -1, "[Pilot]");
		assertArrayEquals(new String[] { "[Pilot]", "\u00A74[LiftOff]", "Direct", "Land" }, h.lines(-1, 64, 1));
		h.sneakRight(-1, 64, 1);
		// A sneaking click moves the red highlight from LiftOff to Direct.
		assertArrayEquals(new String[] { "[Pilot]", "\u00A70LiftOff", "\u00A74[Direct]", "Land" }, h.lines(-1, 64, 1));
		assertEquals(Arrays.asList("Specify coordinates:"), h.right(-1, 64, 1));
		h.server.chat(h.steve, "+5;0;0");
		assertEquals("Initializing relative movement", h.steve.messages.get(1));
		h.tick(60);
		assertEquals(5, s.Position.getX(), 0);
	}

	@Test
	public void oneChatGivesEveryWaitingShipItsTarget() throws Exception {
		Harness h = new Harness();
		Spaceship s = h.ship(0, 0);
		Spaceship t = h.ship(10, 0);
		h.sign(-1, 64, 1, -1, "[Pilot]");
		h.sneakRight(-1, 64, 1);
		h.right(-1, 64, 1);
		h.sign(9, 64, 1, -1, "[Orbit]");
		Player alex = h.server.join("Alex");
		alex.setSneaking(true);
		h.server.click(alex, Action.RIGHT_CLICK_BLOCK, h.at(9, 64, 1));
		alex.setSneaking(false);
		h.server.click(alex, Action.RIGHT_CLICK_BLOCK, h.at(9, 64, 1));
		h.server.chat(h.steve, "+0;5;0");
		// The one chat reply served both waiting pilots, so no listener is left.
		assertTrue(Listens.Listen.Listening.isEmpty());
		h.tick(300);
		assertEquals(69, s.Position.getY(), 0);
		// Both ships rise by the same 5 blocks, from 64 to 69.
		assertEquals(69, t.Position.getY(), 0);
	}

	@Test
	public void orbitAndBackToSurface() throws Exception {
		Harness h = new Harness();
		Spaceship s = h.ship(0, 0);
		h.sign(-1, 64, 1, -1, "[Orbit]");
		h.sign(-1, 64, -1, -1, "[Liftoff]");
		h.sign(1, 65, 0, -1, "[Land]");
		assertArrayEquals(new String[] { "\u00A71[Orbit]", "\u00A74[Orbit]", "Direct", "Surface" }, h.lines(-1, 64, 1));
		// Orbit is refused while the ship is still on the ground.
		assertEquals("\u00A7cNot lifted up yet", h.right(-1, 64, 1).get(1));
		h.right(-1, 64, -1);
		h.tick(400);
		assertEquals("\u00A7aWelcome to the orbit!", h.right(-1, 251, 1).get(1));
		World orbit = h.server.getWorld("world_orbit");
		assertSame(orbit, s.Position.getWorld());
		assertSame(orbit, h.steve.getWorld());
		assertEquals("world_orbit", MineSpaceships.Singleton.getConfig().get("Player.Worlds.Steve"));
		// Ship, player and saved world name all move to the orbit world, and the old spot is
		// cleared.
		assertEquals(Material.AIR, h.world.getBlockAt(0, 251, 0).getType());
		h.sneakRight(-1, 251, 1);
		h.sneakRight(-1, 251, 1);
		// After two sneaking clicks the highlight is on Surface, which is refused before landing.
		assertEquals("\u00A7cNot lowered yet", h.right(-1, 251, 1).get(1));
		h.right(1, 252, 0);
		h.tick(400);
		assertEquals(1, s.Position.getY(), 0);
		assertEquals("\u00A7aWelcome back!", h.right(-1, 1, 1).get(1));
		assertSame(h.world, s.Position.getWorld());
		// Surface brings the ship back to the main world at height 251.
		assertEquals(251, s.Position.getY(), 0);
	}
}
