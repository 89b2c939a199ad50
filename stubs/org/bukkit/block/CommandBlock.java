/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a command block; its command is a snapshot. */
package org.bukkit.block;

public class CommandBlock extends BlockState {
	private String command;

	CommandBlock(Block block) {
		super(block);
		command = tile.command;
	}

	public String getCommand() { return command; }
	public void setCommand(String command) { this.command = command; }

	@Override
	public boolean update() {
		if (!super.update()) return false;
		tile.command = command;
		return true;
	}
}
