/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a command declared in plugin.yml. */
package org.bukkit.command;

public final class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	/** Runs the executor; false (or no executor) shows the usage. */
	public void execute(CommandSender sender, String label, String[] args) {
		if (executor == null || !executor.onCommand(sender, this, label, args)) sender.sendMessage(usage);
	}
}
