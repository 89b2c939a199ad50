/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): the redstone current at a block changes. */
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockRedstoneEvent extends BlockEvent {
	private final int oldCurrent, newCurrent;

	public BlockRedstoneEvent(Block block, int oldCurrent, int newCurrent) {
		super(block);
		this.oldCurrent = oldCurrent;
		this.newCurrent = newCurrent;
	}

	public int getOldCurrent() { return oldCurrent; }
	public int getNewCurrent() { return newCurrent; }
}
