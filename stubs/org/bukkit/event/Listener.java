/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a class with event handlers. */
package org.bukkit.event;

public interface Listener {
}
