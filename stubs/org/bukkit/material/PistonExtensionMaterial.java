/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a piston head. */
package org.bukkit.material;

import org.bukkit.Material;

public class PistonExtensionMaterial extends MaterialData {
	public PistonExtensionMaterial(Material type, byte data) {
		super(type, data);
	}
}
