/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): how a piston treats a block. */
package org.bukkit.block;

public enum PistonMoveReaction {
	MOVE, BREAK, BLOCK
}
