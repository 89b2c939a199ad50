/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): an event about a player. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class PlayerEvent extends Event {
	private final Player player;

	protected PlayerEvent(Player player) {
		this.player = player;
	}

	public final Player getPlayer() { return player; }
}
