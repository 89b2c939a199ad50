/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a chest. */
package org.bukkit.block;

public class Chest extends ContainerState {
	Chest(Block block) {
		super(block);
	}
}
