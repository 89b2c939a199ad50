/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a furnace's slots: smelting, fuel, result. */
package org.bukkit.inventory;

import org.bukkit.World;

public class FurnaceInventory extends Inventory {
	public FurnaceInventory(ItemStack[] items) {
		super(items);
	}

	public ItemStack getSmelting() { return World.live(items, 0); }
	public ItemStack getFuel() { return World.live(items, 1); }
	public void setSmelting(ItemStack stack) { items[0] = stack; }
	public void setFuel(ItemStack stack) { items[1] = stack; }
}
