/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a player's game mode. */
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE
}
