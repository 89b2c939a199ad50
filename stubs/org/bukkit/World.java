/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a world that really stores its blocks,
 * their tiles (sign lines, container contents, furnace times, commands) and its entities. Chunks are
 * made on first read: flat (stone below y 64) without a generator, else from the generator. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.inventory.FurnaceBurnEvent;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.inventory.ItemStack;

public class World {
	/** What a block holds beside its type and data. */
	public static class Tile {
		public String[] lines = { "", "", "", "" };
		public ItemStack[] items;
		public short burnTime, cookTime;
		public String command = "";
	}

	private static class Chunk {
		final short[] types = new short[16 * 16 * 256];
		final byte[] data = new byte[16 * 16 * 256];
		final Map<Integer, Tile> tiles = new HashMap<Integer, Tile>();
		final int cx, cz;

		Chunk(int cx, int cz) {
			this.cx = cx;
			this.cz = cz;
		}
	}

	private final Server server;
	private final String name;
	private final ChunkGenerator generator;
	private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();
	private final List<Entity> entities = new ArrayList<Entity>();
	/** Effects played, kept for the console. */
	public final List<String> effects = new ArrayList<String>();

	public World(Server server, String name, ChunkGenerator generator) {
		this.server = server;
		this.name = name;
		this.generator = generator;
	}

	public String getName() { return name; }
	public int getMaxHeight() { return 256; }
	public Server getServer() { return server; }

	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}

	public <T> void playEffect(Location loc, Effect effect, T data) {
		effects.add(effect + " " + data + " at " + loc.getBlock());
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public void addEntity(Entity e) { entities.add(e); }
	public void removeEntity(Entity e) { entities.remove(e); }

	private Chunk chunk(int x, int z) {
		int cx = x >> 4, cz = z >> 4;
		long key = ((long) cx << 32) ^ (cz & 0xffffffffL);
		Chunk c = chunks.get(key);
		if (c == null) {
			c = new Chunk(cx, cz);
			chunks.put(key, c);
			byte[] ids = generator == null ? null : generator.generate(this, new Random(), cx, cz);
			for (int lx = 0; lx < 16; lx++)
				for (int lz = 0; lz < 16; lz++)
					for (int y = 0; y < 128; y++)
						c.types[index(lx, y, lz)] = (short) (ids == null ? (y < 64 ? Material.STONE.getId() : 0) : ids[(lx * 16 + lz) * 128 + y] & 0xff);
		}
		return c;
	}

	private static int index(int x, int y, int z) {
		return ((x & 15) * 16 + (z & 15)) * 256 + y;
	}

	public int typeAt(int x, int y, int z) {
		return y < 0 || y > 255 ? 0 : chunk(x, z).types[index(x, y, z)];
	}

	public byte dataAt(int x, int y, int z) {
		return y < 0 || y > 255 ? 0 : chunk(x, z).data[index(x, y, z)];
	}

	public Tile tileAt(int x, int y, int z) {
		return y < 0 || y > 255 ? null : chunk(x, z).tiles.get(index(x, y, z));
	}

	/** Sets type and data; a new type gets a fresh tile of its kind, or none. */
	public void set(int x, int y, int z, int type, byte data) {
		if (y < 0 || y > 255) return;
		Chunk c = chunk(x, z);
		int i = index(x, y, z);
		if (c.types[i] != type) {
			c.tiles.remove(i);
			Material m = Material.getMaterial(type);
			int slots = slots(m);
			if (slots > 0 || m == Material.SIGN_POST || m == Material.WALL_SIGN || m == Material.COMMAND) {
				Tile t = new Tile();
				t.items = new ItemStack[slots];
				c.tiles.put(i, t);
			}
		}
		c.types[i] = (short) type;
		c.data[i] = data;
	}

	private static int slots(Material m) {
		switch (m) {
		case CHEST: case TRAPPED_CHEST: return 27;
		case DISPENSER: case DROPPER: return 9;
		case HOPPER: return 5;
		case BREWING_STAND: return 4;
		case FURNACE: case BURNING_FURNACE: return 3;
		default: return 0;
		}
	}

	/** One tick of every furnace: burn time counts down, and at 0 one fuel is taken if something is to smelt. */
	public void burnFurnaces() {
		for (Chunk c : new ArrayList<Chunk>(chunks.values()))
			for (Map.Entry<Integer, Tile> e : c.tiles.entrySet()) {
				int i = e.getKey();
				Material m = Material.getMaterial(c.types[i]);
				if (m != Material.FURNACE && m != Material.BURNING_FURNACE) continue;
				Tile t = e.getValue();
				if (t.burnTime > 0) t.burnTime--;
				ItemStack fuel = live(t.items, 1);
				if (t.burnTime == 0 && fuel != null && live(t.items, 0) != null) {
					int ticks = fuel.getType() == Material.COAL ? 1600 : fuel.getType() == Material.WOOD ? 300 : fuel.getType() == Material.SAPLING ? 100 : 0;
					if (ticks == 0) continue;
					t.burnTime = (short) ticks;
					fuel.setAmount(fuel.getAmount() - 1);
					live(t.items, 1);
					server.getPluginManager().callEvent(new FurnaceBurnEvent(getBlockAt(c.cx * 16 + i / 4096, i % 256, c.cz * 16 + i / 256 % 16)));
				}
			}
	}

	/** The stack in a slot, where a stack at amount 0 is an empty slot. */
	public static ItemStack live(ItemStack[] items, int slot) {
		if (items[slot] != null && items[slot].getAmount() <= 0) items[slot] = null;
		return items[slot];
	}
}
