/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): what the server tells the listeners. */
package org.bukkit.event;

public abstract class Event {
}
