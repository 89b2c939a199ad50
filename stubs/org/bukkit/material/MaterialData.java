/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a block's type with its data byte. */
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {
	private final Material type;
	private byte data;

	public MaterialData(Material type, byte data) {
		this.type = type;
		this.data = data;
	}

	public Material getItemType() { return type; }
	public byte getData() { return data; }
	protected void setData(byte data) { this.data = data; }
}
