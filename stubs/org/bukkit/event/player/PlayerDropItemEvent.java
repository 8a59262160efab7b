// Stand-in for the Minecraft server's Bukkit API: a player drops a stack; cancelling keeps it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerDropItemEvent extends PlayerEvent {
	private final ItemStack itemDrop;
	private boolean cancelled;

	public PlayerDropItemEvent(Player player, ItemStack itemDrop) {
		super(player);
		this.itemDrop = itemDrop;
	}

	public ItemStack getItemDrop() {
		return itemDrop;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
