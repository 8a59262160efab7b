// Stand-in for the Minecraft server's Bukkit API: an online player, with its permissions,
// inventory, health, potion effects and the messages it has received.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity implements CommandSender {
	private final Server server;
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> permissions = new HashSet<>();
	private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(
			PotionEffectType.class);
	private final List<String> messages = new ArrayList<>();
	private boolean op;
	private int health = 20;

	public Player(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	/** Records the message and shows it on the console as [NAME] text. */
	@Override
	public void sendMessage(String message) {
		messages.add(message);
		// Bukkit sends a player's messages to that player alone and does not echo them to the
		// console.
		System.out.println("[" + name + "] " + message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	/** A granted node, else operator status, as for a node plugin.yml does not declare. */
	public boolean hasPermission(String node) {
		return permissions.contains(node) || op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItemInHand();
		return item != null ? item : new ItemStack(Material.AIR, 0);
	}

	public int getHealth() {
		return health;
	}

	/**
	 * Any value is accepted here, unlike Bukkit, which throws IllegalArgumentException for health
	 * below zero or above the maximum.
	 */
	public void setHealth(int health) {
		this.health = health;
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return effects.values();
	}
}
