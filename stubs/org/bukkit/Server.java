// Stand-in for the Minecraft server's Bukkit API, and the server behind it: loads the plugin
// from plugin.yml, routes commands to it, and runs the joins, quits, clicks, drops and deaths
// that fire its events.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<Player> players = new ArrayList<>();
	private final Map<String, Player> known = new HashMap<>();
	private JavaPlugin plugin;
	private Map<String, Object> commands;

	/** Reads plugin.yml from the class path, creates the class its main names and enables it. */
	@SuppressWarnings("unchecked")
	public void load() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class
				.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main"))
				.getDeclaredConstructor().newInstance();
		plugin.setName(description.get("name") + " v" + description.get("version"));
		commands = (Map<String, Object>) description.get("commands");
		Bukkit.setServer(this);
		plugin.onEnable();
	}

	public void shutdown() {
		plugin.onDisable();
	}

	/**
	 * Runs a typed command line, with or without its slash, if plugin.yml names the command. When
	 * onCommand returns false, the sender gets the command's usage, which plugin.yml leaves at its
	 * default of "/" and the name.
	 */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		for (String name : commands.keySet()) {
			if (name.equalsIgnoreCase(words[0])) {
				// Only the names plugin.yml lists are matched, never their aliases, and no
				// permission field from plugin.yml is checked. Bukkit, by contrast, registers
				// aliases and tests that permission before onCommand.
				if (!plugin.onCommand(sender, new Command(name), words[0],
						Arrays.copyOfRange(words, 1, words.length))) {
					sender.sendMessage("/" + name);
				}
				return;
			}
		}
		sender.sendMessage("Unknown command");
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player getPlayerExact(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	/**
	 * Only online players get the message and nothing is returned. Bukkit also logs the message to
	 * the console and returns how many players received it.
	 */
	public void broadcastMessage(String message) {
		for (Player player : players) {
			player.sendMessage(message);
		}
	}

	/** A player who joins again keeps its operator status, permissions and inventory. */
	public Player join(String name) {
		Player player = known.computeIfAbsent(name.toLowerCase(), key -> new Player(this, name));
		players.add(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game.");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
		return player;
	}

	public void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, player.getName() + " left the game.");
		pluginManager.callEvent(event);
		if (event.getQuitMessage() != null) {
			broadcastMessage(event.getQuitMessage());
		}
		players.remove(player);
	}

	public PlayerInteractEvent click(Player player, Action action) {
		PlayerInteractEvent event = new PlayerInteractEvent(player, action);
		pluginManager.callEvent(event);
		return event;
	}

	/** The held stack leaves the inventory unless a handler cancels the drop. */
	public PlayerDropItemEvent drop(Player player) {
		PlayerInventory inventory = player.getInventory();
		PlayerDropItemEvent event = new PlayerDropItemEvent(player);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			inventory.setItemInHand(null);
		}
		return event;
	}

	/** All the player's stacks are offered as drops; the inventory is emptied after the handlers. */
	public EntityDeathEvent die(Player player) {
		PlayerInventory inventory = player.getInventory();
		List<ItemStack> drops = Stream.concat(Arrays.stream(inventory.getContents()),
				Arrays.stream(inventory.getArmorContents())).filter(Objects::nonNull)
				.collect(Collectors.toCollection(ArrayList::new));
		EntityDeathEvent event = new EntityDeathEvent(player, drops);
		pluginManager.callEvent(event);
		inventory.clear();
		Arrays.fill(inventory.getArmorContents(), null);
		return event;
	}
}
