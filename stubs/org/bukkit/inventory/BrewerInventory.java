/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a brewing stand's slots. */
package org.bukkit.inventory;

public class BrewerInventory extends Inventory {
	public BrewerInventory(ItemStack[] items) {
		super(items);
	}
}
