/*
 * Starts the plug-in on a test server through Harness and checks three things. Enabling and
 * disabling print their messages and fill the fuel and igniter lists. The command answers both a
 * player and the console. The world a player was last in survives a restart on the same data
 * folder.
 */
package com.gmail.rabbitcodes.MineSpaceships;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandSender;
import org.bukkit.event.block.Action;
import org.junit.Test;

public class PluginTest {
	@Test
	public void enablesAndDisables() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// System.out is swapped for a buffer so the enable and disable messages can be read; the
		// finally puts it back even when starting the server throws.
		System.setOut(new PrintStream(log, true));
		try {
			new Harness().server.disable();
		} finally {
			System.setOut(out);
		}
		assertTrue(log.toString().contains("onEnable has been invoked!"));
		assertTrue(log.toString().contains("onDisable has been invoked"));
		assertTrue(Data.Fuels.containsAll(Arrays.asList(Material.COAL, Material.WOOD, Material.SAPLING)));
		assertTrue(Data.Igniter.containsAll(Arrays.asList(Material.COBBLESTONE, Material.IRON_ORE, Material.CACTUS)));
	}

	@Test
	public void commandAnswersPlayerAndConsole() throws Exception {
		Harness h = new Harness();
		final List<String> console = new ArrayList<String>();
		// Server.command lowercases the first word before the lookup, so this spelling and the
		// lower-case one below reach the same command.
		h.server.command(h.steve, "MineSpaceships");
		h.server.command(new CommandSender() {
			public String getName() { return "CONSOLE"; }
			public void sendMessage(String message) { console.add(message); }
		}, "minespaceships");
		assertEquals(Arrays.asList("Steve has tried wether the plugin is active"), h.steve.messages);
		assertEquals(Arrays.asList("Console has tried wether the plugin is active"), console);
	}

	@Test
	public void joinReturnsPlayerToStoredWorld() throws Exception {
		Harness h = new Harness();
		assertEquals("world", MineSpaceships.Singleton.getConfig().get("Player.Worlds.Steve"));
		h.server.createWorld(new WorldCreator("space"));
		h.steve.teleport(new Location(h.server.getWorld("space"), 0.5, 64, 0.5));
		h.server.click(h.steve, Action.LEFT_CLICK_AIR, h.steve.getLocation().getBlock());
		// A second Harness on the same folder is a fresh server, whose first join lands in
		// "world", so ending in "space" shows the plug-in moved Steve there from its saved config.
		Harness restarted = new Harness(h.folder);
		assertEquals("space", restarted.steve.getWorld().getName());
		assertEquals(Material.AIR, restarted.steve.getWorld().getBlockAt(0, 10, 0).getType());
	}
}
