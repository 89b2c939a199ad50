/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a brewing stand. */
package org.bukkit.block;

import org.bukkit.inventory.BrewerInventory;

public class BrewingStand extends ContainerState {
	BrewingStand(Block block) {
		super(block);
	}

	@Override
	public BrewerInventory getInventory() { return new BrewerInventory(tile.items); }
}
