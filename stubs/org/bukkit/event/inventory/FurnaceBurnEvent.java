/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a furnace takes a fuel. */
package org.bukkit.event.inventory;

import org.bukkit.block.Block;
import org.bukkit.event.block.BlockEvent;

public class FurnaceBurnEvent extends BlockEvent {
	public FurnaceBurnEvent(Block furnace) {
		super(furnace);
	}
}
