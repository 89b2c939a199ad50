/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a player writes a sign; the server writes
 * the event's own lines to the sign after the handlers. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class SignChangeEvent extends BlockEvent {
	private final Player player;
	private final String[] lines;

	public SignChangeEvent(Block block, Player player, String[] lines) {
		super(block);
		this.player = player;
		this.lines = lines;
	}

	public Player getPlayer() { return player; }
	public String[] getLines() { return lines; }
	public String getLine(int i) { return lines[i]; }
}
