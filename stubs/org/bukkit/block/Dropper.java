/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a dropper. */
package org.bukkit.block;

public class Dropper extends ContainerState {
	Dropper(Block block) {
		super(block);
	}
}
