/*
 * Checks what each kind of sign does when clicked or ticked: the shield's test and on-state,
 * manual energy for the furnace, phaser range limited by energy, scan signs that track the
 * looked-at block, and redstone passed along adjacent signs.
 */
package com.gmail.rabbitcodes.MineSpaceships;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.block.Furnace;
import org.bukkit.event.block.Action;
import org.junit.Test;

public class SignTest {
	@Test
	public void shieldTestDrawsAndOnNeedsEnergy() throws Exception {
		Harness h = new Harness();
		h.ship(0, 0);
		h.sign(0, 64, 1, -1, "[Shield]");
		// A new [Shield] sign starts with On highlighted; sneak-clicks move the highlight, and a
		// plain click on Test draws 96 particles, six times 16.
		assertArrayEquals(new String[] { "[Shield]", "\u00A74[On]", "Test", "Off" }, h.lines(0, 64, 1));
		h.sneakRight(0, 64, 1);
		h.particles("mobSpellAmbient");
		h.right(0, 64, 1);
		assertEquals(6 * 16, h.particles("mobSpellAmbient"));
		h.sneakRight(0, 64, 1);
		h.sneakRight(0, 64, 1);
		assertEquals("\u00A74[On]", h.lines(0, 64, 1)[1]);
		// Without energy the shield cannot stay on, so a tick switches it to Off.
		h.tick(1);
		assertArrayEquals(new String[] { "[Shield]", "\u00A70On", "\u00A70Test", "\u00A74[Off]" }, h.lines(0, 64, 1));
	}

	@Test
	public void energyManuallyLightsFurnace() throws Exception {
		Harness h = new Harness();
		h.ship(0, 0);
		h.sign(0, 64, 1, -1, "[Energy]");
		h.sign(5, 64, 5, -1, "[Energy]");
		assertArrayEquals(new String[] { "[Energy]", "\u00A74[Off]", "Manually", "Supply" }, h.lines(0, 64, 1));
		h.sneakRight(0, 64, 1);
		h.right(0, 64, 1);
		h.tick(1);
		// Manual energy lights the ship's furnace at (1,64,1), giving a burn time of 1600.
		assertEquals(1600, ((Furnace) h.at(1, 64, 1).getState()).getBurnTime());
		assertEquals(Arrays.asList("\u00A7cSign not in a ship"), h.right(5, 64, 5));
	}

	@Test
	public void phaserBreaksBlocksItsEnergyCovers() throws Exception {
		Harness h = new Harness();
		h.ship(0, 0);
		for (int x = -1; x <= 1; x++)
			for (int z = -1; z <= 1; z++) h.place(x, 66, z, Material.FURNACE);
		for (int x = -8; x <= -4; x++) h.at(x, 65, 0).setType(Material.STONE);
		h.place(-1, 65, 0, Material.DIAMOND_BLOCK);
		h.sign(-1, 65, -1, 2, "[PhaserA]|-10|65|0");
		h.steve.teleport(h.at(-3, 64, -3).getLocation());
		h.server.click(h.steve, Action.RIGHT_CLICK_BLOCK, h.at(-1, 65, -1));
		h.tick(1);
		// The nine furnaces' energy reaches only the three stones nearest the ship, x -4 to -6;
		// those at -7 and -8 stay.
		for (int x = -8; x <= -4; x++) assertEquals(x < -6 ? Material.STONE : Material.AIR, h.at(x, 65, 0).getType());
		assertTrue(h.particles("reddust") > 0);
	}

	@Test
	public void scanSignsShowTargetUntilAnotherClick() throws Exception {
		Harness h = new Harness();
		h.sign(3, 64, 3, -1, "[ScanA]");
		h.right(3, 64, 3);
		h.sign(3, 64, 6, -1, "[ScanR]");
		h.right(3, 64, 6);
		h.place(5, 65, 0, Material.STONE);
		h.steve.teleport(h.at(0, 64, 0).getLocation());
		h.server.look(h.steve, h.at(5, 65, 0));
		h.tick(3);
		assertArrayEquals(new String[] { "[ScanA]", "5", "65", "0" }, h.lines(3, 64, 3));
		// [ScanA] shows the looked-at block (5,65,0) as it is, and [ScanR] shows it relative to
		// the sign: 5-3, 65-64 and 0-6.
		assertArrayEquals(new String[] { "[ScanR]", "2", "1", "-6" }, h.lines(3, 64, 6));
		assertTrue(h.particles("magicCrit") > 0);
		h.server.click(h.steve, Action.LEFT_CLICK_AIR, h.at(5, 65, 0));
		h.server.look(h.steve, h.at(3, 63, 0));
		h.tick(3);
		// After the left-click the signs stop following the look and keep their old values.
		assertEquals("65", h.lines(3, 64, 3)[2]);
		assertEquals("1", h.lines(3, 64, 6)[2]);
	}

	@Test
	public void redstoneActivatesChainOfSigns() throws Exception {
		Harness h = new Harness();
		h.sign(0, 64, 0, -1, "[Spaceship]|-1;1|0;2|-1;1");
		h.sign(0, 64, 1, -1, "[AmIin]");
		// Power beside the [AmIin] sign passes on to the adjacent [Spaceship] sign, which
		// registers its ship.
		h.server.power(h.at(0, 64, 2));
		assertNotNull(MineSpaceships.Shipyard.InsideShip(h.at(0, 64, 0).getLocation()));
	}
}
