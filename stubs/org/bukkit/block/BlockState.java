/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a snapshot of a block's type and data,
 * equal to another snapshot of the same place, type and data. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.material.MaterialData;
import org.bukkit.material.PistonBaseMaterial;
import org.bukkit.material.PistonExtensionMaterial;

public class BlockState {
	private final Block block;
	private final Material type;
	private final byte data;
	/** The block's tile when the snapshot was taken; contents and furnace times are read through it. */
	protected final World.Tile tile;

	BlockState(Block block) {
		this.block = block;
		type = block.getType();
		data = block.getData();
		tile = block.getWorld().tileAt(block.getX(), block.getY(), block.getZ());
	}

	public Block getBlock() { return block; }
	public Material getType() { return type; }
	public Location getLocation() { return block.getLocation(); }

	public MaterialData getData() {
		switch (type) {
		case SIGN_POST: case WALL_SIGN: return new org.bukkit.material.Sign(type, data);
		case PISTON_BASE: case PISTON_STICKY_BASE: return new PistonBaseMaterial(type, data);
		case PISTON_EXTENSION: return new PistonExtensionMaterial(type, data);
		default: return new MaterialData(type, data);
		}
	}

	/** Writes the snapshot back, only while the block still has the snapshot's type. */
	public boolean update() {
		if (block.getType() != type) return false;
		block.setData(data);
		return true;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof BlockState)) return false;
		BlockState s = (BlockState) o;
		return block.equals(s.block) && type == s.type && data == s.data;
	}

	@Override
	public int hashCode() {
		return block.hashCode() ^ type.hashCode() ^ data;
	}
}
