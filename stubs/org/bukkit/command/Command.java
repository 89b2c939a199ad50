/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a command. */
package org.bukkit.command;

public abstract class Command {
	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() { return name; }
}
