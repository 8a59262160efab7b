/*
 * Bukkit plugin that hands out fixed PvP kits through chat commands and changes how several player
 * events behave. onEnable prints a console banner and registers this same object as the event
 * listener, so the command method and the five handlers all run on one instance that keeps no
 * fields. Each kit command wipes the inventory, the armor and a set of potion effects, then gives
 * enchanted items chosen by numeric id, armor and single mushroom soups. /refill turns bowls back
 * into soup, and /ci only wipes. Permission nodes gate each command (operators also pass) and
 * switch on soup healing, blocked item drops and empty death drops, while join and quit swap the
 * default server lines for gray broadcasts.
 */
package me.TalneTec.KitPVP;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentWrapper;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Called by the server when the plugin loads; the handlers are registered only after the
	 * banner is printed, so no event reaches them earlier.
	 */
	@Override
	public void onEnable() {
		// Blank lines pad the banner in the console; the output goes to standard out rather than
		// through the plugin logger.
		System.out.println(" ");
		System.out.println(" ");
		System.out.println(" ");
		System.out.println("---=[ KitPVP ]=---");
		System.out.println("KitPVP by kit_author");
		System.out.println("Thanks for using my plugin :)");
		System.out.println(this + " Enabled.");
		System.out.println("---=[ KitPVP ]=---");
		System.out.println(" ");
		System.out.println(" ");
		System.out.println(" ");
		// Passing this instance as both the listener and the owning plugin is what makes the
		// @EventHandler methods fire; without this call only the commands would work.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}

	/**
	 * Mirrors the enable banner; nothing is unregistered or saved here because the class holds no
	 * state.
	 */
	@Override
	public void onDisable() {
		System.out.println(" ");
		System.out.println(" ");
		System.out.println(" ");
		System.out.println("---=[ KitPVP ]=---");
		System.out.println("KitPVP by kit_author");
		System.out.println("Thanks for using my plugin :)");
		System.out.println(this + " Disabled.");
		System.out.println("---=[ KitPVP ]=---");
		System.out.println(" ");
		System.out.println(" ");
		System.out.println(" ");
	}

	/**
	 * Dispatches on cmd.getName(), compared case-insensitively, rather than on the typed label.
	 * Each block refuses non-player senders because it reads or changes a player's inventory.
	 * Every path returns true, so the server never adds the usage line.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// player stays null for the console or any other non-player sender, and each command block
		// below tests it before touching an inventory.
		Player player = null;
		if (sender instanceof Player) {
			player = (Player) sender;
		}
		// The command blocks are separate if statements rather than else-if; each compares a
		// different name, so at most one runs per call, and every block falls through to the
		// single return at the end.
		if (cmd.getName().equalsIgnoreCase("kitpvp")) {
			if (player == null) {
				sender.sendMessage("This command can only be run by a player.");
			} else {
				// Only the zero-argument form prints the info; one argument gets an error, and two
				// or more arguments get no reply at all.
				if (args.length == 0) {
					player.sendMessage(" ");
					player.sendMessage(ChatColor.WHITE
							+ ""
							+ ChatColor.BOLD
							+ "------------"
							+ ChatColor.BLUE
							+ ChatColor.BOLD
							+ "KItPVP "
							+ ChatColor.AQUA
							+ ChatColor.ITALIC
							+ "Info"
							+ ChatColor.WHITE
							+ ChatColor.BOLD
							+ "------------");
					player.sendMessage(ChatColor.RED + "KitPVP v1.0 "
							+ ChatColor.YELLOW + "Developed by "
							+ ChatColor.GOLD + "kit_author");
					player.sendMessage(ChatColor.GRAY + "For kits type "
							+ ChatColor.AQUA + "- /kits");
					player.sendMessage(ChatColor.GRAY
							+ "To clear your kit type " + ChatColor.AQUA
							+ "- /ci");
					player.sendMessage(ChatColor.GRAY
							+ "To refill your soup type " + ChatColor.AQUA
							+ "- /refill " + ChatColor.GRAY + "or "
							+ ChatColor.AQUA + "/soup");
					player.sendMessage("  ");
				} else if (args.length == 1) {
					player.sendMessage(ChatColor.RED
							+ "Error: Too many arguments. Please use "
							+ ChatColor.WHITE + "/kitpvp");
				}
			}
		}
		// Lists kits and extras with a green or red status for each permission node, queried fresh
		// on every call, so a change of permissions shows at once.
		if (cmd.getName().equalsIgnoreCase("kits")) {
			if (player == null) {
				sender.sendMessage("This command can only be run by a player.");
			} else {
				if (args.length == 0) {
					player.sendMessage(ChatColor.RED
							+ ""
							+ ChatColor.BOLD
							+ "[KitPVP] "
							+ ChatColor.GRAY
							+ "Kits:");
					// Only hasPermission is checked in this listing, while the kit commands below
					// also accept isOp().
					if (player.hasPermission("kitpvp.kit.pvp") == true) {
						player.sendMessage(ChatColor.GRAY + "/pvp "
								+ "(Normal Kit) " + ChatColor.GREEN
								+ "- You can use this kit!");
					} else {
						player.sendMessage(ChatColor.GRAY + "/pvp "
								+ "(Normal Kit) " + ChatColor.RED
								+ "- You can't use this kit!");
					}
					if (player.hasPermission("kitpvp.kit.archer") == true) {
						player.sendMessage(ChatColor.GRAY + "/archer "
								+ "(Archer Kit) " + ChatColor.GREEN
								+ "- You can use this kit!");
					} else {
						player.sendMessage(ChatColor.GRAY + "/archer "
								+ "(Archer Kit) " + ChatColor.RED
								+ "- You can't use this kit!");
					}
					if (player.hasPermission("kitpvp.kit.heavy") == true) {
						player.sendMessage(ChatColor.GRAY + "/heavy "
								+ "(Heavy Kit) " + ChatColor.GREEN
								+ "- You can use this kit!");
					} else {
						player.sendMessage(ChatColor.GRAY + "/heavy "
								+ "(Heavy Kit) " + ChatColor.RED
								+ "- You can't use this kit!");
					}
					if (player.hasPermission("kitpvp.kit.knight") == true) {
						player.sendMessage(ChatColor.GRAY + "/knight "
								+ "(Knight Kit) " + ChatColor.GREEN
								+ "- You can use this kit!");
					} else {
						player.sendMessage(ChatColor.GRAY + "/knight "
								+ "(Knight Kit) " + ChatColor.RED
								+ "- You can't use this kit!");
					}
					player.sendMessage(ChatColor.RED
							+ ""
							+ ChatColor.BOLD
							+ "[KitPVP] "
							+ ChatColor.GRAY
							+ "Extras:");
					// Extras follow the same pattern as kits: one permission check per line, each
					// with a green and a red wording.
					if (player.hasPermission("kitpvp.extra.refill") == true) {
						player.sendMessage(ChatColor.GRAY
								+ "/refill (Adds soup to free slots) "
								+ ChatColor.GREEN
								+ "- You can use this extra!");
					} else {
						player.sendMessage(ChatColor.GRAY
								+ "/refill (Adds soup to free slots) "
								+ ChatColor.RED
								+ "- You can't use this extra!");
					}
					if (player.hasPermission("kitpvp.extra.ci") == true) {
						player.sendMessage(ChatColor.GRAY
								+ "/ci (Clear you kit) " + ChatColor.GREEN
								+ "- You can use this extra!");
					} else {
						player.sendMessage(ChatColor.GRAY
								+ "/ci (Clear you kit) " + ChatColor.RED
								+ "- You can't use this extra!");
					}
					// For the nodrop and nodeathdrop lines the green state means items are kept
					// back, matching what onPlayerDrop and onEntityDeath do for holders of these
					// nodes.
					if (player.hasPermission("kitpvp.extra.nodrop") == true) {
						player.sendMessage(ChatColor.GRAY + "Drop Items "
								+ ChatColor.GREEN + "- You can't drop items!");
					} else {
						player.sendMessage(ChatColor.GRAY + "Drop Items "
								+ ChatColor.RED + "- You can drop items!");
					}
					if (player.hasPermission("kitpvp.extra.fastsoup") == true) {
						player.sendMessage(ChatColor.GRAY
								+ "Heal with mushroom soup " + ChatColor.GREEN
								+ "- You can use this extra!");
					} else {
						player.sendMessage(ChatColor.GRAY
								+ "Heal with mushroom soup " + ChatColor.RED
								+ "- You can't use this extra!");
					}
					if (player.hasPermission("kitpvp.extra.nodeathdrop") == true) {
						player.sendMessage(ChatColor.GRAY
								+ "Drop items no death " + ChatColor.GREEN
								+ "- You don't drop items!");
					} else {
						player.sendMessage(ChatColor.GRAY
								+ "Drop items on death " + ChatColor.RED
								+ "- You do drop items!");
					}
				} else if (args.length == 1) {
					player.sendMessage(ChatColor.RED
							+ "Error: Too many arguments. Please use "
							+ ChatColor.WHITE + "/kits");
				}
			}
		}
		// Kit flow shared by /pvp, /heavy, /archer and /knight: wipe the inventory, armor and
		// effects, pause, give the items and armor, then confirm in chat.
		if (cmd.getName().equalsIgnoreCase("pvp")) {
			if (player == null) {
				sender.sendMessage("This command can only be run by a player.");
			} else {
				// The outer length test shuts out two or more arguments entirely, so those calls
				// get no reply; inside it, only zero arguments plus the node or operator status
				// gives the kit.
				if (args.length <= 1) {
					// With zero arguments but neither the node nor op, control reaches the else,
					// and because the length is not 1 the permission message is sent.
					if (args.length == 0 && (player.hasPermission("kitpvp.kit.pvp") == true
							|| player.isOp() == true)) {

						// Only Thread.sleep can throw InterruptedException and it is the last
						// statement in the try, so the wipe always completes; an interrupt only
						// cuts the pause short and is swallowed.
						try {
							// clear() empties the stored slots, and the armor slots are then set
							// to null one by one, so old armor never carries over into the new
							// kit.
							player.getInventory().clear();
							player.getInventory().setHelmet(null);
							player.getInventory().setChestplate(null);
							player.getInventory().setLeggings(null);
							player.getInventory().setBoots(null);
							// Only these four effects are removed, which covers the slowness and
							// strength that /heavy applies and the resistance that /knight
							// applies; any other active effect stays on the player.
							if (player.hasPotionEffect(PotionEffectType.SLOW)) {
								player.removePotionEffect(PotionEffectType.SLOW);
							}
							if (player
									.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)) {
								player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
							}
							if (player
									.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE)) {
								player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
							}
							if (player.hasPotionEffect(PotionEffectType.SPEED)) {
								player.removePotionEffect(PotionEffectType.SPEED);
							}
							// Pauses the calling thread for 100 ms between the wipe and the
							// refill.
							Thread.sleep(100);
						} catch (InterruptedException ex) {
						}
						Inventory inv = player.getInventory();

						// The weapon and its enchantment are picked by numeric id through the
						// ItemStack(int) and EnchantmentWrapper(int) constructors rather than by
						// Material or Enchantment constants.
						ItemStack myItem = new ItemStack(276);
						Enchantment myEnchantment = new EnchantmentWrapper(16);
						// addEnchantment expects a level inside the enchantment's allowed range
						// and an item it can apply to, and throws otherwise; by that point the
						// inventory has already been wiped.
						myItem.addEnchantment(myEnchantment, 1);
						// Added before the soups so that it takes the lowest-numbered empty slot
						// of the freshly cleared inventory.
						inv.addItem(myItem);
						// Mushroom soup stacks to one, so each of these 36 calls needs its own
						// empty slot; addItem returns what did not fit, that map is ignored here,
						// and once the slots run out further calls add nothing.
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						// Armor goes straight into the armor slots, so it never competes with the
						// soups for storage space.
						player.getInventory().setHelmet(
								new ItemStack(Material.IRON_HELMET, 1));
						player.getInventory().setChestplate(
								new ItemStack(Material.IRON_CHESTPLATE, 1));
						player.getInventory().setLeggings(
								new ItemStack(Material.IRON_LEGGINGS, 1));
						player.getInventory().setBoots(
								new ItemStack(Material.IRON_BOOTS, 1));
						player.sendMessage(ChatColor.RED
								+ ""
								+ ChatColor.BOLD
								+ "[KitPVP] "
								+ ChatColor.DARK_RED
								+ "Your Ready To Fight with the "
								+ ChatColor.GRAY + ChatColor.ITALIC
								+ "Normal Kit.");
					} else {
						// Reached with one argument, or with zero arguments and no permission;
						// this length test tells the two cases apart.
						if (args.length == 1) {
							player.sendMessage(ChatColor.RED
									+ "Error: Not too many arguments. Please use "
									+ ChatColor.WHITE + "/pvp");
						} else {
							player.sendMessage(ChatColor.RED
									+ ""
									+ ChatColor.BOLD
									+ "[KitPVP] "
									+ ChatColor.DARK_RED
									+ "Sorry but you do not have the required permissions for that! "
									+ ChatColor.WHITE + "(kitpvp.kit.pvp)");
						}
					}
				}
			}
		}
		// Same flow as /pvp, with slowness and strength added after the wipe and diamond armor in
		// place of iron.
		if (cmd.getName().equalsIgnoreCase("heavy")) {
			if (player == null) {
				sender.sendMessage("This command can only be run by a player.");
			} else {
				if (args.length <= 1) {
					if (args.length == 0 && (player.hasPermission("kitpvp.kit.heavy") == true
							|| player.isOp() == true)) {

						try {
							player.getInventory().clear();
							player.getInventory().setHelmet(null);
							player.getInventory().setChestplate(null);
							player.getInventory().setLeggings(null);
							player.getInventory().setBoots(null);
							if (player.hasPotionEffect(PotionEffectType.SLOW)) {
								player.removePotionEffect(PotionEffectType.SLOW);
							}
							if (player
									.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)) {
								player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
							}
							if (player
									.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE)) {
								player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
							}
							if (player.hasPotionEffect(PotionEffectType.SPEED)) {
								player.removePotionEffect(PotionEffectType.SPEED);
							}
							Thread.sleep(100);
						} catch (InterruptedException ex) {
						}
						// These effects come after the removal step, because applied earlier they
						// would be stripped again. Duration is counted in ticks: 999999 ticks at
						// 20 per second is about 49,999 seconds, roughly 13.9 hours. Amplifier 2
						// means level III since amplifiers start at 0, and the strength line below
						// uses 1, level II.
						player.addPotionEffect(new PotionEffect(
								PotionEffectType.SLOW, 999999, 2));
						player.addPotionEffect(new PotionEffect(
								PotionEffectType.INCREASE_DAMAGE, 999999, 1));
						Inventory inv = player.getInventory();
						// This enchantment is applied at level 2, so the chosen id must allow at
						// least level 2 or addEnchantment throws before anything is added.
						ItemStack myItem = new ItemStack(267);
						Enchantment myEnchantment = new EnchantmentWrapper(19);
						myItem.addEnchantment(myEnchantment, 2);
						inv.addItem(myItem);
						// 41 single soups follow; as in /pvp, any beyond the free slots are not
						// added.
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						player.getInventory().setHelmet(
								new ItemStack(Material.DIAMOND_HELMET, 1));
						player.getInventory().setChestplate(
								new ItemStack(Material.DIAMOND_CHESTPLATE, 1));
						player.getInventory().setLeggings(
								new ItemStack(Material.DIAMOND_LEGGINGS, 1));
						player.getInventory().setBoots(
								new ItemStack(Material.DIAMOND_BOOTS, 1));
						player.sendMessage(ChatColor.RED
								+ ""
								+ ChatColor.BOLD
								+ "[KitPVP] "
								+ ChatColor.DARK_RED
								+ "Your Ready To Fight with the "
								+ ChatColor.RED + ChatColor.ITALIC
								+ "Heavy Kit.");
					} else {
						if (args.length == 1) {
							player.sendMessage(ChatColor.RED
									+ "Error: Not too many arguments. Please use "
									+ ChatColor.WHITE + "/heavy");
						} else {
							player.sendMessage(ChatColor.RED
									+ ""
									+ ChatColor.BOLD
									+ "[KitPVP] "
									+ ChatColor.DARK_RED
									+ "Sorry but you do not have the required permissions for that! "
									+ ChatColor.WHITE + "(kitpvp.kit.heavy)");
						}
					}
				}
			}
		}
		// Same flow as /pvp with no potion effects: a stone sword first, then an enchanted item by
		// numeric id, two arrow stacks, soups and iron armor.
		if (cmd.getName().equalsIgnoreCase("archer")) {
			if (player == null) {
				sender.sendMessage("This command can only be run by a player.");
			} else {
				if (args.length <= 1) {
					if (args.length == 0 && (player.hasPermission("kitpvp.kit.archer") == true
							|| player.isOp() == true)) {

						try {
							player.getInventory().clear();
							player.getInventory().setHelmet(null);
							player.getInventory().setChestplate(null);
							player.getInventory().setLeggings(null);
							player.getInventory().setBoots(null);
							if (player.hasPotionEffect(PotionEffectType.SLOW)) {
								player.removePotionEffect(PotionEffectType.SLOW);
							}
							if (player
									.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)) {
								player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
							}
							if (player
									.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE)) {
								player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
							}
							if (player.hasPotionEffect(PotionEffectType.SPEED)) {
								player.removePotionEffect(PotionEffectType.SPEED);
							}
							Thread.sleep(100);
						} catch (InterruptedException ex) {
						}
						Inventory inv = player.getInventory();
						inv.addItem(new ItemStack(Material.STONE_SWORD, 1));
						ItemStack myItem = new ItemStack(261);
						Enchantment myEnchantment = new EnchantmentWrapper(48);
						myItem.addEnchantment(myEnchantment, 1);
						inv.addItem(myItem);
						// Two full stacks of 64 give 128 arrows; the inventory was just cleared,
						// so each stack fills a slot of its own.
						inv.addItem(new ItemStack(Material.ARROW, 64));
						inv.addItem(new ItemStack(Material.ARROW, 64));
						// 34 soups follow the four items added above.
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						player.getInventory().setHelmet(
								new ItemStack(Material.IRON_HELMET, 1));
						player.getInventory().setChestplate(
								new ItemStack(Material.IRON_CHESTPLATE, 1));
						player.getInventory().setLeggings(
								new ItemStack(Material.IRON_LEGGINGS, 1));
						player.getInventory().setBoots(
								new ItemStack(Material.IRON_BOOTS, 1));
						player.sendMessage(ChatColor.RED
								+ ""
								+ ChatColor.BOLD
								+ "[KitPVP] "
								+ ChatColor.DARK_RED
								+ "Your Ready To Fight with the "
								+ ChatColor.GREEN + ChatColor.ITALIC
								+ "Archer Kit.");
					} else {
						if (args.length == 1) {
							player.sendMessage(ChatColor.RED
									+ "Error: Not too many arguments. Please use "
									+ ChatColor.WHITE + "/archer");
						} else {
							player.sendMessage(ChatColor.RED
									+ ""
									+ ChatColor.BOLD
									+ "[KitPVP] "
									+ ChatColor.DARK_RED
									+ "Sorry but you do not have the required permissions for that! "
									+ ChatColor.WHITE + "(kitpvp.kit.archer)");
						}
					}
				}
			}
		}
		// Same flow as /pvp plus a resistance effect, with the armor built from numeric ids and
		// enchanted before it is worn.
		if (cmd.getName().equalsIgnoreCase("knight")) {
			if (player == null) {
				sender.sendMessage("This command can only be run by a player.");
			} else {
				if (args.length <= 1) {
					if (args.length == 0 && (player.hasPermission("kitpvp.kit.knight") == true
							|| player.isOp() == true)) {

						try {
							player.getInventory().clear();
							player.getInventory().setHelmet(null);
							player.getInventory().setChestplate(null);
							player.getInventory().setLeggings(null);
							player.getInventory().setBoots(null);
							if (player.hasPotionEffect(PotionEffectType.SLOW)) {
								player.removePotionEffect(PotionEffectType.SLOW);
							}
							if (player
									.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)) {
								player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
							}
							if (player
									.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE)) {
								player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
							}
							if (player.hasPotionEffect(PotionEffectType.SPEED)) {
								player.removePotionEffect(PotionEffectType.SPEED);
							}
							Thread.sleep(100);
						} catch (InterruptedException ex) {
						}
						// Amplifier 0 is level I, with the same 999999-tick duration as the heavy
						// kit.
						player.addPotionEffect(new PotionEffect(
								PotionEffectType.DAMAGE_RESISTANCE, 999999, 0));
						Inventory inv = player.getInventory();
						ItemStack myItem = new ItemStack(276);
						Enchantment myEnchantment = new EnchantmentWrapper(16);
						myItem.addEnchantment(myEnchantment, 1);
						inv.addItem(myItem);
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						// Each armor piece gets the enchantment with id 0 at level 1 before it is
						// placed; a separate EnchantmentWrapper is built for each piece, all with
						// the same id.
						ItemStack helmet = new ItemStack(310);
						Enchantment helmetEnchantment = new EnchantmentWrapper(0);
						helmet.addEnchantment(helmetEnchantment, 1);
						// setHelmet receives a new stack built from the enchanted one, which
						// carries that enchantment along.
						player.getInventory().setHelmet(new ItemStack(helmet));
						ItemStack chestplate = new ItemStack(311);
						Enchantment chestplateEnchantment = new EnchantmentWrapper(0);
						chestplate.addEnchantment(chestplateEnchantment, 1);
						player.getInventory().setChestplate(
								new ItemStack(chestplate));
						ItemStack leggings = new ItemStack(312);
						Enchantment leggingsEnchantment = new EnchantmentWrapper(
								0);
						leggings.addEnchantment(leggingsEnchantment, 1);
						player.getInventory().setLeggings(
								new ItemStack(leggings));
						ItemStack boots = new ItemStack(313);
						Enchantment bootsEnchantment = new EnchantmentWrapper(
								0);
						boots.addEnchantment(bootsEnchantment, 1);
						player.getInventory()
								.setBoots(new ItemStack(boots));
						player.sendMessage(ChatColor.RED
								+ ""
								+ ChatColor.BOLD
								+ "[KitPVP] "
								+ ChatColor.DARK_RED
								+ "Your Ready To Fight with the "
								+ ChatColor.BLUE + ChatColor.ITALIC
								+ "Knight Kit.");
					} else {
						if (args.length == 1) {
							player.sendMessage(ChatColor.RED
									+ "Error: Not too many arguments. Please use "
									+ ChatColor.WHITE + "/knight");
						} else {
							player.sendMessage(ChatColor.RED
									+ ""
									+ ChatColor.BOLD
									+ "[KitPVP] "
									+ ChatColor.DARK_RED
									+ "Sorry but you do not have the required permissions for that! "
									+ ChatColor.WHITE + "(kitpvp.kit.knight)");
						}
					}
				}
			}
		}
		// Answers to both the refill and the soup command name; the usage message names /refill
		// whichever of the two was typed.
		if (cmd.getName().equalsIgnoreCase("refill")
				|| cmd.getName().equalsIgnoreCase("soup")) {
			if (player == null) {
				sender.sendMessage("This command can only be run by a player.");
			} else {
				if (args.length <= 1) {
					if (args.length == 0 && (player.hasPermission("kitpvp.extra.refill") == true
							|| player.isOp() == true)) {

						// removeItem takes up to 64 bowls, drawing on every bowl stack until the
						// count is met. For example, 10 bowls in ten slots are all removed, and
						// the 54 not found come back in the return map, which is ignored; the
						// freed slots are then filled with soup below.
						try {
							Inventory inv = player.getInventory();
							inv.removeItem(new ItemStack(Material.BOWL, 64));
							// Same 100 ms pause as the kits; only the sleep can throw, so the
							// bowls are already gone when an interrupt lands.
							Thread.sleep(100);
						} catch (InterruptedException ex) {
						}
						// Declaring a second inv is legal because the first one was scoped to the
						// try block.
						Inventory inv = player.getInventory();
						// 42 soup calls, each needing an empty slot, so the number actually given
						// is the count of free storage slots capped at 42; a player with 5 free
						// slots after the bowl removal gets 5 soups.
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						inv.addItem(new ItemStack(Material.MUSHROOM_SOUP, 1));
						player.sendMessage(ChatColor.RED
								+ ""
								+ ChatColor.BOLD
								+ "[KitPVP] "
								+ ChatColor.DARK_RED
								+ "Your soups have been refilled! ");
					} else {
						if (args.length == 1) {
							player.sendMessage(ChatColor.RED
									+ "Error: Not too many arguments. Please use "
									+ ChatColor.WHITE + "/refill");
						} else {
							player.sendMessage(ChatColor.RED
									+ ""
									+ ChatColor.BOLD
									+ "[KitPVP] "
									+ ChatColor.DARK_RED
									+ "Sorry but you do not have the required permissions for that! "
									+ ChatColor.WHITE
									+ "(kitpvp.extra.refill)");
						}
					}
				}
			}
		}
		// The same wipe as the kits, with no pause and no items given, so the player ends with an
		// empty inventory, no armor and none of the four listed effects.
		if (cmd.getName().equalsIgnoreCase("ci")) {
			if (player == null) {
				sender.sendMessage("This command can only be run by a player.");
			} else {
				if (args.length <= 1) {
					if (args.length == 0 && (player.hasPermission("kitpvp.extra.ci") == true
							|| player.isOp() == true)) {

						player.getInventory().clear();
						player.getInventory().setHelmet(null);
						player.getInventory().setChestplate(null);
						player.getInventory().setLeggings(null);
						player.getInventory().setBoots(null);

						if (player.hasPotionEffect(PotionEffectType.SLOW)) {
							player.removePotionEffect(PotionEffectType.SLOW);
						}
						if (player
								.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)) {
							player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
						}
						if (player
								.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE)) {
							player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
						}
						if (player.hasPotionEffect(PotionEffectType.SPEED)) {
							player.removePotionEffect(PotionEffectType.SPEED);
						}
						player.sendMessage(ChatColor.RED
								+ ""
								+ ChatColor.BOLD
								+ "[KitPVP] "
								+ ChatColor.DARK_RED
								+ "You have cleared your kit selection.");
					} else {
						if (args.length == 1) {
							player.sendMessage(ChatColor.RED
									+ "Error: Not too many arguments. Please use "
									+ ChatColor.WHITE + "/ci");
						} else {
							player.sendMessage(ChatColor.RED
									+ ""
									+ ChatColor.BOLD
									+ "[KitPVP] "
									+ ChatColor.DARK_RED
									+ "Sorry but you do not have the required permissions for that! "
									+ ChatColor.WHITE + "(kitpvp.extra.ci)");
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Setting the join message to null suppresses the server's own line, and the gray broadcast
	 * below, built from the display name, takes its place for everyone online.
	 */
	@EventHandler
	private void onPlayerJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		e.setJoinMessage(null);
		e.getPlayer()
				.getServer()
				.broadcastMessage(
						ChatColor.GRAY + e.getPlayer().getDisplayName()
								+ " joined.");
		// The welcome uses getName, the account name, while the broadcast above used the display
		// name, which other code may have changed.
		player.sendMessage(ChatColor.RED + ""
				+ ChatColor.BOLD + "[KitPVP] " + ChatColor.WHITE
				+ "Welcome " + e.getPlayer().getName() + " to KitPVP");
		// getPlayerExact matches the whole name exactly and returns null when no such player is
		// online, which picks one of the two credit lines.
		if (Bukkit.getPlayerExact("kit_author") != null) {
			player.sendMessage(ChatColor.RED + ""
					+ ChatColor.BOLD + "[KitPVP] " + ChatColor.WHITE
					+ "Plugin Coded by kit_author. " + ChatColor.GRAY + "("
					+ ChatColor.GREEN + " << - Is Online! " + ChatColor.GRAY
					+ ")");
		} else {
			player.sendMessage(ChatColor.RED + ""
					+ ChatColor.BOLD + "[KitPVP] " + ChatColor.WHITE
					+ "Plugin Coded by kit_author.");
		}
		player.sendMessage(ChatColor.RED
				+ "" + ChatColor.BOLD + "[KitPVP] " + ChatColor.WHITE
				+ "Type /kitpvp or /kits");
		// Operators see the update notice even without the kitpvp.update node.
		if (player.hasPermission("kitpvp.update") == true || player.isOp()) {
			player.sendMessage(ChatColor.RED
					+ ""
					+ ChatColor.BOLD
					+ "[KitPVP] "
					+ ChatColor.WHITE
					+ "Check "
					+ ChatColor.AQUA
					+ "http://updates.example/kitpvp"
					+ ChatColor.WHITE + " For Updates!");
		}
	}

	/**
	 * Suppresses the default quit line and broadcasts a gray one instead; the two-space message
	 * goes to the departing player.
	 */
	@EventHandler
	private void onPlayerQuit(PlayerQuitEvent e) {
		Player player = e.getPlayer();
		e.setQuitMessage(null);
		player.sendMessage("  ");
		e.getPlayer()
				.getServer()
				.broadcastMessage(
						ChatColor.GRAY + e.getPlayer().getDisplayName()
								+ " left.");
	}

	/**
	 * Runs at HIGH priority; for players who hold kitpvp.extra.nodeathdrop the drop list is
	 * emptied, so none of their items land on the ground, while dropped experience is not touched
	 * here.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onEntityDeath(EntityDeathEvent event) {
		// Entities other than players are skipped, so mob drops are unaffected.
		if (event.getEntity() instanceof Player) {
			Player player = (Player) event.getEntity();
			if (player.hasPermission("kitpvp.extra.nodeathdrop") == true) {
				if (!event.getDrops().isEmpty()) {
					event.getDrops().clear();
				}
			}
		}
	}

	/**
	 * For holders of kitpvp.extra.fastsoup, a right-click with soup in hand heals at once and
	 * turns the soup into a bowl instead of the normal use of the item.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerClick(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		if (event.getPlayer().hasPermission("kitpvp.extra.fastsoup")) {
			// Left clicks and physical actions are ignored; both right-click forms count, so
			// clicking a block with soup also drinks it.
			if (event.getAction() == Action.RIGHT_CLICK_BLOCK
					|| event.getAction() == Action.RIGHT_CLICK_AIR) {
				if (player.getItemInHand().getType() == Material.MUSHROOM_SOUP) {
					// Soup heals 6 health, only when it would not exceed the maximum
					if (player.getHealth() != 20) {
						if (player.getHealth() + 6 <= 20) {
							// Cancelling keeps the click from also triggering the item's default
							// use or acting on the clicked block.
							event.setCancelled(true);
							player.setHealth(player.getHealth() + 6);
							ItemStack bowl = new ItemStack(Material.BOWL, 1);
							// setItemInHand replaces the whole held stack; soup stacks to one, so
							// exactly one soup becomes one bowl.
							player.getInventory().setItemInHand(bowl);
						}
					}
				}
			}
		}
	}

	/**
	 * For holders of kitpvp.extra.nodrop every drop is cancelled, which keeps the item in the
	 * inventory, and the player is told why; without the node drops go ahead untouched.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerDrop(PlayerDropItemEvent event) {
		Player player = event.getPlayer();
		if (event.getPlayer().hasPermission("kitpvp.extra.nodrop")) {
			event.setCancelled(true);
			player.sendMessage(ChatColor.RED
					+ ""
					+ ChatColor.BOLD
					+ "[KitPVP] "
					+ ChatColor.WHITE
					+ "You are not allowed to drop items.");
		}
	}
}
