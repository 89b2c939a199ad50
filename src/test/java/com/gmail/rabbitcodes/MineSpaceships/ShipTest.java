/*
 * Checks a ship's life in the shipyard. The [Spaceship] sign registers a ship, and clicking it
 * again replaces that ship. Signs inside the ship answer and join its lists, and block changes
 * that raise events update its stats. Removing the sign ends the ship. A moving ship carries its
 * blocks, and a ship inside it, along without dropping items.
 */
package com.gmail.rabbitcodes.MineSpaceships;

import static org.junit.Assert.*;

import Spaceship.Spaceship;

import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Entity;
import org.bukkit.event.block.Action;
import org.junit.Test;

public class ShipTest {
	@Test
	public void spaceshipSignRegistersAndReplacesShip() throws Exception {
		Harness h = new Harness();
		Spaceship old = h.ship(0, 0);
		assertEquals(Arrays.asList("Reading spaceship data", "Initializing Spaceship at position x:0.0 y:64.0 z:0.0",
				"lowest point x:-1 y:0 z:-1", "highest point x:2 y:3 z:2"), h.steve.messages);
		h.at(-1, 64, 0).setType(Material.FURNACE); // no event: the ship doesn't hear of it
		// Clicking the sign again reads the hull afresh, so the new ship counts the furnace the
		// old one never heard of.
		assertEquals("Ship at same position found. Previous ship has been overwritten.", h.right(0, 64, 0).get(1));
		assertEquals(1, MineSpaceships.Shipyard.Ships.size());
		Spaceship now = MineSpaceships.Shipyard.Ships.get(0);
		assertNotSame(old, now);
		assertEquals(old.Stats.Size + 1, now.Stats.Size);
	}

	@Test
	public void amIinTellsWhetherSignIsInShip() throws Exception {
		Harness h = new Harness();
		h.ship(0, 0);
		h.sign(0, 64, 1, -1, "[AmIin]");
		h.sign(5, 64, 5, -1, "[AmIin]");
		assertEquals(Arrays.asList("In a Spaceship at position x:0.0 y:64.0 z:0.0"), h.right(0, 64, 1));
		assertEquals(Arrays.asList("Position not in a registered Ship"), h.right(5, 64, 5));
	}

	@Test
	public void statsRecountAndMonitorShowsThem() throws Exception {
		Harness h = new Harness();
		Spaceship s = h.ship(0, 0);
		h.at(-1, 64, 0).setType(Material.OBSIDIAN);
		h.sign(0, 64, 1, -1, "[Stats]");
		assertEquals(Arrays.asList("Updating Stats"), h.right(0, 64, 1));
		h.sign(0, 65, 1, -1, "[Monitor]");
		h.tick(1);
		// Size 6 is the fresh ship's three blocks plus the obsidian and both signs.
		assertArrayEquals(new String[] { "[Monitor]", "Weight: " + s.Stats.Weight, "Size: 6", "Energy: 0" }, h.lines(0, 65, 1));
		assertEquals(7 + 7 + 2 + 2, s.Stats.Weight);
	}

	@Test
	public void signsWrittenInShipRefreshItsLists() throws Exception {
		Harness h = new Harness();
		Spaceship s = h.ship(0, 0);
		assertEquals("\u00A71[Spaceship]", h.lines(0, 64, 0)[0]);
		h.sign(0, 64, 1, -1, "[Shield]");
		// Only the [Shield] sign joins the Shields list; the [Energy] sign leaves it at one.
		h.sign(-1, 64, 1, -1, "[Energy]");
		assertEquals(1, s.ShipData.Shields.size());
		assertEquals("\u00A71[Shield]", h.lines(0, 64, 1)[0]);
	}

	@Test
	public void blocksPlacedBrokenAndBlownUpChangeTheShip() throws Exception {
		Harness h = new Harness();
		Spaceship s = h.ship(0, 0);
		h.place(-1, 64, 0, Material.FURNACE);
		assertEquals(4, s.Stats.Size);
		assertEquals(10, s.Stats.Weight);
		assertEquals(2, s.Stats.Furnaces.size());
		h.server.breakBlock(h.steve, h.at(-1, 64, 0));
		assertEquals(1, s.Stats.Furnaces.size());
		// Server.explode takes the block and its non-air neighbours; one of them, the furnace at
		// (1,64,1), belonged to the ship, so Size falls from 3 to 2.
		h.server.explode(h.at(1, 65, 1));
		assertEquals(2, s.Stats.Size);
		assertEquals(Material.AIR, h.at(1, 64, 1).getType());
		h.server.breakBlock(h.steve, h.at(0, 64, 0));
		assertTrue(MineSpaceships.Shipyard.Ships.isEmpty());
	}

	@Test
	public void shipLeavesShipyardWithoutItsSign() throws Exception {
		Harness h = new Harness();
		h.ship(0, 0);
		h.steve.setGameMode(GameMode.CREATIVE);
		h.server.click(h.steve, Action.LEFT_CLICK_BLOCK, h.at(0, 64, 0));
		assertTrue(MineSpaceships.Shipyard.Ships.isEmpty());
		h.ship(10, 0);
		// Setting air raises no event, so the tick is what notices the missing sign and drops the
		// ship.
		h.at(10, 64, 0).setType(Material.AIR);
		h.tick(1);
		assertTrue(MineSpaceships.Shipyard.Ships.isEmpty());
	}

	@Test
	public void movingShipLeavesNoItems() throws Exception {
		Harness h = new Harness();
		h.ship(0, 0);
		h.signClickTick(-1, 64, 1, "[MoveTo+]|0|6|0", 60);
		assertEquals(Material.SIGN_POST, h.at(0, 70, 0).getType());
		for (Entity e : h.world.getEntities()) assertFalse(e instanceof Item);
	}

	@Test
	public void innerShipIsCarriedAlong() throws Exception {
		Harness h = new Harness();
		// Zero extents on every axis make a one-block ship of the sign itself, registered before
		// the outer ship that contains it.
		h.sign(1, 64, 0, -1, "[Spaceship]|0;0|0;0|0;0");
		h.right(1, 64, 0);
		Spaceship outer = h.ship(0, 0);
		// InsideShip gives the inner ship at its own sign, not the outer one around it.
		Spaceship inner = MineSpaceships.Shipyard.InsideShip(h.at(1, 64, 0).getLocation());
		assertNotSame(outer, inner);
		h.signClickTick(-1, 64, 1, "[MoveTo+]|0|6|0", 60);
		assertEquals(h.at(1, 70, 0).getLocation(), inner.Position);
		assertEquals(Material.SIGN_POST, h.at(1, 70, 0).getType());
	}
}
