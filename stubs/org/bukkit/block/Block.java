/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a block of a world, equal to every other
 * Block object at the same place. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.ItemStack;

public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public Material getType() { return Material.getMaterial(getTypeId()); }
	public int getTypeId() { return world.typeAt(x, y, z); }
	public byte getData() { return world.dataAt(x, y, z); }
	public Location getLocation() { return new Location(world, x, y, z); }

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
	}

	public void setType(Material type) {
		world.set(x, y, z, type.getId(), getData());
	}

	public void setData(byte data) {
		world.set(x, y, z, getTypeId(), data);
	}

	/**
	 * The applyPhysics argument is ignored and the call always returns true in this stub, unlike
	 * Bukkit, where the flag decides whether neighbouring blocks get physics updates and the
	 * result tells whether the block changed.
	 */
	public boolean setTypeIdAndData(int type, byte data, boolean applyPhysics) {
		world.set(x, y, z, type, data);
		return true;
	}

	public BlockState getState() {
		switch (getType()) {
		case SIGN_POST: case WALL_SIGN: return new Sign(this);
		case CHEST: case TRAPPED_CHEST: return new Chest(this);
		case FURNACE: case BURNING_FURNACE: return new Furnace(this);
		case HOPPER: return new Hopper(this);
		case DISPENSER: return new Dispenser(this);
		case DROPPER: return new Dropper(this);
		case BREWING_STAND: return new BrewingStand(this);
		case COMMAND: return new CommandBlock(this);
		default: return new BlockState(this);
		}
	}

	/** Pistons can't be pushed; nothing else here is told apart. */
	public PistonMoveReaction getPistonMoveReaction() {
		Material m = getType();
		return m == Material.PISTON_BASE || m == Material.PISTON_STICKY_BASE || m == Material.PISTON_EXTENSION ? PistonMoveReaction.BLOCK : PistonMoveReaction.MOVE;
	}

	/** Drops the block, and what it holds, as items (each one an ItemSpawnEvent at once), then sets air. */
	public boolean breakNaturally() {
		if (getTypeId() == 0) return false;
		World.Tile tile = world.tileAt(x, y, z);
		drop(new ItemStack(getType(), 1));
		if (tile != null)
			for (ItemStack s : tile.items)
				if (s != null && s.getAmount() > 0) drop(s.clone());
		world.set(x, y, z, 0, (byte) 0);
		return true;
	}

	private void drop(ItemStack stack) {
		Item item = new Item(new Location(world, x + 0.5, y + 0.5, z + 0.5), stack);
		world.addEntity(item);
		world.getServer().getPluginManager().callEvent(new ItemSpawnEvent(item));
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Block)) return false;
		Block b = (Block) o;
		return world == b.world && x == b.x && y == b.y && z == b.z;
	}

	@Override
	public int hashCode() {
		return world.hashCode() ^ x * 31 ^ y * 961 ^ z * 29791;
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
