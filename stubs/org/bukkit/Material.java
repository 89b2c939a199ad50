/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): the materials the plug-in and its tests use,
 * with their 1.6.4 ids and the real flags: S solid, T transparent, F flammable, B burnable. */
package org.bukkit;

import java.util.HashMap;

/**
 * Lists only these materials, unlike Bukkit's full enum, so valueOf of any other name throws and
 * getMaterial of any other id gives null.
 */
public enum Material {
	AIR(0, "T"), STONE(1, "S"), GRASS(2, "S"), DIRT(3, "S"), COBBLESTONE(4, "S"), WOOD(5, "SFB"), SAPLING(6, "T"),
	WATER(8, ""), LAVA(10, ""), IRON_ORE(15, "S"), GLASS(20, "S"), DISPENSER(23, "S"), BED_BLOCK(26, "SF"),
	PISTON_STICKY_BASE(29, "S"), PISTON_BASE(33, "S"), PISTON_EXTENSION(34, "S"), WOOL(35, "SFB"),
	YELLOW_FLOWER(37, "T"), RED_ROSE(38, "T"), BROWN_MUSHROOM(39, "T"), RED_MUSHROOM(40, "T"), OBSIDIAN(49, "S"),
	TORCH(50, "T"), CHEST(54, "SF"), REDSTONE_WIRE(55, "T"), DIAMOND_BLOCK(57, "S"), FURNACE(61, "S"),
	BURNING_FURNACE(62, "S"), SIGN_POST(63, "SF"), LADDER(65, "T"), RAILS(66, "T"), WALL_SIGN(68, "SF"),
	LEVER(69, "T"), REDSTONE_TORCH_OFF(75, "T"), REDSTONE_TORCH_ON(76, "T"), STONE_BUTTON(77, "T"), CACTUS(81, "S"),
	TRAP_DOOR(96, "SF"), BREWING_STAND(117, "S"), COMMAND(137, "S"), TRAPPED_CHEST(146, "SF"), HOPPER(154, "S"),
	DROPPER(158, "S"), COAL(263, ""), WHEAT(296, ""), SIGN(323, ""), WOOD_DOOR(324, ""), IRON_DOOR(330, ""),
	REDSTONE(331, ""), SUGAR_CANE(338, ""), BED(355, "");

	private static final HashMap<Integer, Material> byId = new HashMap<Integer, Material>();
	static {
		for (Material m : values()) byId.put(m.id, m);
	}

	private final int id;
	private final String flags;

	Material(int id, String flags) {
		this.id = id;
		this.flags = flags;
	}

	public static Material getMaterial(int id) {
		return byId.get(id);
	}

	public int getId() { return id; }
	public boolean isBlock() { return id < 256; }
	public boolean isSolid() { return flags.contains("S"); }
	public boolean isTransparent() { return flags.contains("T"); }
	public boolean isFlammable() { return flags.contains("F"); }
	public boolean isBurnable() { return flags.contains("B"); }
}
