/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): the data of a sign block. */
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

public class Sign extends MaterialData {
	public Sign(Material type, byte data) {
		super(type, data);
	}

	/** A post stands on the block below; a wall sign's data 2..5 faces north, south, west, east, away from its wall. */
	public BlockFace getAttachedFace() {
		if (getItemType() == Material.SIGN_POST) return BlockFace.DOWN;
		switch (getData()) {
		case 2: return BlockFace.SOUTH;
		case 3: return BlockFace.NORTH;
		case 4: return BlockFace.EAST;
		case 5: return BlockFace.WEST;
		default: return null;
		}
	}
}
