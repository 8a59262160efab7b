// Stand-in for a Minecraft server's console: loads the plugin as a server does, then plays each line
// read from standard input (joins, commands, clicks, drops, deaths) until "stop" or the end of input.
package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Console {
	public static void main(String[] args) throws IOException, ReflectiveOperationException {
		Server server = new Server();
		server.load();
		CommandSender console = System.out::println;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !(line = line.trim()).equals("stop")) {
			String[] words = line.split(" +");
			if (line.startsWith("/")) {
				server.dispatchCommand(console, line);
				continue;
			}
			if (words.length < 2) {
				continue;
			}
			if (words[0].equals("join")) {
				server.join(words[1]);
				continue;
			}
			Player player = server.getPlayerExact(words[1].startsWith("/") ? words[0] : words[1]);
			if (player == null) {
				System.out.println("No such player online.");
				continue;
			}
			PlayerInventory inventory = player.getInventory();
			switch (words[0]) {
			case "quit" -> server.quit(player);
			case "op" -> player.setOp(true);
			case "perm" -> player.addPermission(words[2]);
			case "hold" -> inventory.setHeldItemSlot(Integer.parseInt(words[2]));
			case "health" -> player.setHealth(Integer.parseInt(words[2]));
			case "click" -> System.out.println(server.click(player,
					words[2].equals("air") ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK)
					.isCancelled() ? "Cancelled." : "Not cancelled.");
			case "drop" -> System.out.println(server.drop(player).isCancelled() ? "Kept in hand."
					: "Dropped.");
			case "die" -> System.out.println("Drops: " + server.die(player).getDrops());
			case "inv" -> {
				for (int slot = 0; slot < inventory.getContents().length; slot++) {
					if (inventory.getItem(slot) != null) {
						System.out.println("Slot " + slot + ": " + inventory.getItem(slot));
					}
				}
				System.out.println("Armour: " + Arrays.toString(inventory.getArmorContents()));
				for (PotionEffect effect : player.getActivePotionEffects()) {
					System.out.println("Effect " + effect.getType() + ": duration "
							+ effect.getDuration() + ", amplifier " + effect.getAmplifier());
				}
				System.out.println("Health: " + player.getHealth());
			}
			default -> server.dispatchCommand(player, line.substring(words[0].length()));
			}
		}
		server.shutdown();
	}
}
