/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): an event about a block. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public abstract class BlockEvent extends Event {
	private final Block block;

	protected BlockEvent(Block block) {
		this.block = block;
	}

	public final Block getBlock() { return block; }
}
