package com.gmail.rabbitcodes.MineSpaceships;

import Spaceship.Spaceship;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.server.v1_6_R3.Packet;
import net.minecraft.server.v1_6_R3.Packet63WorldParticles;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/** A stand-in server with the plug-in loaded from plugin.yml and Steve joined, acting as players do. */
public class Harness {
	public final File folder;
	public final Server server;
	public final World world;
	public final Player steve;

	public Harness() throws Exception {
		this(Files.createTempDirectory("server").toFile());
	}

	public Harness(File folder) throws Exception {
		MineSpaceships.Singleton = null; // as in a fresh JVM: the singleton is set once per JVM
		this.folder = folder;
		server = new Server(folder);
		server.load();
		world = server.getWorld("world");
		steve = server.join("Steve");
	}

	/** The block in Steve's world. */
	public Block at(int x, int y, int z) {
		return steve.getWorld().getBlockAt(x, y, z);
	}

	public void place(int x, int y, int z, Material type) {
		server.place(steve, at(x, y, z), type, (byte) 0);
	}

	public void give(int x, int y, int z, Material type, int n) {
		((InventoryHolder) at(x, y, z).getState()).getInventory().addItem(new ItemStack(type, n));
	}

	/** Writes a sign post (data -1) or a wall sign (data 2..5); the lines are split at '|'. */
	public void sign(int x, int y, int z, int data, String lines) {
		server.sign(steve, at(x, y, z), data < 0 ? Material.SIGN_POST : Material.WALL_SIGN, (byte) Math.max(data, 0), (lines + "|||").split("\\|", -1));
	}

	public String[] lines(int x, int y, int z) {
		return ((Sign) at(x, y, z).getState()).getLines();
	}

	/** Steps onto the block above and right-clicks the block; returns what Steve was told. */
	public List<String> right(int x, int y, int z) {
		steve.teleport(new Location(steve.getWorld(), x + 0.5, y + 1, z + 0.5));
		steve.messages.clear();
		server.click(steve, Action.RIGHT_CLICK_BLOCK, at(x, y, z));
		return steve.messages;
	}

	/** A sneaking right-click, which moves a sign's highlight. */
	public void sneakRight(int x, int y, int z) {
		steve.setSneaking(true);
		right(x, y, z);
		steve.setSneaking(false);
	}

	/** Writes a sign post, right-clicks it and lets the ticks pass. */
	public void signClickTick(int x, int y, int z, String lines, int ticks) {
		sign(x, y, z, -1, lines);
		right(x, y, z);
		tick(ticks);
	}

	public void tick(int n) {
		for (int i = 0; i < n; i++) server.tick();
	}

	/** How many particles of that name Steve was sent, since the last call. */
	public int particles(String name) {
		List<Packet> sent = ((CraftPlayer) steve).getHandle().playerConnection.sent;
		int n = 0;
		for (Packet p : sent) if (((Packet63WorldParticles) p).getName().equals(name)) n++;
		sent.clear();
		return n;
	}

	/** A 3x3x3 ship around its [Spaceship] sign at (x, 64, z), with a furnace and a chest of coal and cobblestone, registered. */
	public Spaceship ship(int x, int z) {
		place(x + 1, 64, z + 1, Material.FURNACE);
		place(x + 1, 64, z - 1, Material.CHEST);
		give(x + 1, 64, z - 1, Material.COAL, 16);
		give(x + 1, 64, z - 1, Material.COBBLESTONE, 16);
		sign(x, 64, z, -1, "[Spaceship]|-1;1|0;2|-1;1");
		right(x, 64, z);
		return MineSpaceships.Shipyard.InsideShip(at(x, 64, z).getLocation());
	}
}
