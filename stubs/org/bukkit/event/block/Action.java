/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): what a player's click did. */
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK, LEFT_CLICK_AIR, RIGHT_CLICK_AIR
}
