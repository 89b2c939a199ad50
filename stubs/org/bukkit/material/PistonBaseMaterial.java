/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a piston base; bit 8 of the data is its power. */
package org.bukkit.material;

import org.bukkit.Material;

public class PistonBaseMaterial extends MaterialData {
	public PistonBaseMaterial(Material type, byte data) {
		super(type, data);
	}

	public void setPowered(boolean powered) {
		setData((byte) (powered ? getData() | 8 : getData() & ~8));
	}
}
