/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a dispenser. */
package org.bukkit.block;

public class Dispenser extends ContainerState {
	Dispenser(Block block) {
		super(block);
	}
}
