/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a player joins. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
	public PlayerJoinEvent(Player player) {
		super(player);
	}
}
