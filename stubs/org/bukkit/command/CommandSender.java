/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): who sends a command. */
package org.bukkit.command;

public interface CommandSender {
	String getName();
	void sendMessage(String message);
}
