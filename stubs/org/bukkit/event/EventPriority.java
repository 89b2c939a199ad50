/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): the order handlers are called in, first to last. */
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
