/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): what runs a command. */
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
