/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a dropped item. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	private final ItemStack stack;

	public Item(Location location, ItemStack stack) {
		super(location);
		this.stack = stack;
	}

	@Override
	public String toString() {
		return "item " + stack;
	}
}
