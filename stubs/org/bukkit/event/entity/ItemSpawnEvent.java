/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): an item is dropped into a world. */
package org.bukkit.event.entity;

import org.bukkit.entity.Item;
import org.bukkit.event.Event;

public class ItemSpawnEvent extends Event {
	private final Item item;

	public ItemSpawnEvent(Item item) {
		this.item = item;
	}

	public Item getEntity() { return item; }
}
