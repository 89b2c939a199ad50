/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): a player clicks. */
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent {
	private final Action action;
	private final ItemStack item;
	private final Block block;
	/**
	 * Cancelling only sets this flag here, unlike Bukkit, where it also denies use of both the
	 * clicked block and the item in hand.
	 */
	private boolean cancelled;

	public PlayerInteractEvent(Player player, Action action, ItemStack item, Block block) {
		super(player);
		this.action = action;
		this.item = item;
		this.block = block;
	}

	public Action getAction() { return action; }
	public boolean hasItem() { return item != null; }
	public boolean hasBlock() { return block != null; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
