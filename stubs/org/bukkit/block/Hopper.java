/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a hopper. */
package org.bukkit.block;

public class Hopper extends ContainerState {
	Hopper(Block block) {
		super(block);
	}
}
