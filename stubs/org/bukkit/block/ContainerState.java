/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): the shared base of the states whose contents
 * are live: read and written through the block's tile. */
package org.bukkit.block;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class ContainerState extends BlockState implements InventoryHolder {
	ContainerState(Block block) {
		super(block);
	}

	public Inventory getInventory() {
		return new Inventory(tile.items);
	}
}
