/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a furnace; burn and cook time are live. */
package org.bukkit.block;

import org.bukkit.inventory.FurnaceInventory;

public class Furnace extends ContainerState {
	Furnace(Block block) {
		super(block);
	}

	@Override
	public FurnaceInventory getInventory() { return new FurnaceInventory(tile.items); }
	public short getBurnTime() { return tile.burnTime; }
	public void setBurnTime(short burnTime) { tile.burnTime = burnTime; }
	public short getCookTime() { return tile.cookTime; }
	public void setCookTime(short cookTime) { tile.cookTime = cookTime; }
}
