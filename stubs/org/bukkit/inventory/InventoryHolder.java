/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): what holds an inventory. */
package org.bukkit.inventory;

public interface InventoryHolder {
	Inventory getInventory();
}
