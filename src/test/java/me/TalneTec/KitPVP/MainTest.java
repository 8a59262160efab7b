/*
 * Drives the KitPVP plugin end to end through the Server class under stubs. Each test gets a new
 * Server, which reads plugin.yml, creates the main class named there and calls onEnable, so the
 * plugin's listeners are registered before any player joins. Tests then type command lines, join
 * and quit players, and fire clicks, drops and deaths. They read back the messages each Player has
 * recorded and the state of its inventory, armour, health and potion effects. System.out is
 * swapped for a buffer around each test so the plugin's enable and disable lines can be checked.
 */
package me.TalneTec.KitPVP;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.bukkit.Material.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each test loads the plugin as the server does (plugin.yml, Main, onEnable) and plays its jobs
 * through the stand-in server: joins, typed commands, clicks, drops and deaths.
 */
class MainTest {
	/**
	 * The reply to a player who lacks a kit's node. The plugin appends the missing node in
	 * parentheses, so checks compare REFUSAL plus "(node)".
	 */
	private static final String REFUSAL = "§c§l[KitPVP] §4Sorry but you do not have the required permissions for that! §f";
	/**
	 * Kept so restore can put the real stream back; without it every later test would print into
	 * this test's buffer.
	 */
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void load() throws ReflectiveOperationException {
		// Autoflush makes each println land in the buffer at once. The swap must come before load
		// so the line onEnable prints is caught.
		System.setOut(new PrintStream(printed, true));
		// A new Server per test means no player, message or handler carries over; load also points
		// the static Bukkit server at it.
		server = new Server();
		server.load();
	}

	@AfterEach
	void restore() {
		System.setOut(console);
	}

	/**
	 * Nodes are granted only after Server.join has fired the join event, so join-time output is
	 * decided without them. That output is then cleared, so the test starts from an empty message
	 * list.
	 */
	private Player join(String name, String... nodes) {
		Player player = server.join(name);
		Arrays.stream(nodes).forEach(player::addPermission);
		player.getMessages().clear();
		return player;
	}

	/** The messages the sender gets for one typed command line. */
	private List<String> run(Player sender, String line) {
		// The returned list is the player's live message list, so a caller must read it before the
		// next run on the same player clears it.
		sender.getMessages().clear();
		server.dispatchCommand(sender, line);
		return sender.getMessages();
	}

	/**
	 * An empty slot maps to null rather than being dropped, so list positions still match slot
	 * numbers.
	 */
	private static List<Material> types(ItemStack... items) {
		return Arrays.stream(items).map(item -> item == null ? null : item.getType())
				.collect(Collectors.toList());
	}

	/**
	 * Keys on type with the amplifier as value. toMap would throw on a repeated type, but Player
	 * keeps at most one effect per type.
	 */
	private static Map<PotionEffectType, Integer> effects(Player player) {
		return player.getActivePotionEffects().stream()
				.collect(Collectors.toMap(PotionEffect::getType, PotionEffect::getAmplifier));
	}

	/**
	 * Counts slots holding soup, not amounts; MUSHROOM_SOUP's stack size is 1, so each such slot
	 * holds one.
	 */
	private static void assertSoups(int soups, PlayerInventory inventory) {
		assertEquals(soups, Collections.frequency(types(inventory.getContents()), MUSHROOM_SOUP));
	}

	@Test
	void enablingRegistersTheHandlersAndDisablingSaysSo() {
		// The name is built in Server.load from plugin.yml's name and version joined by " v".
		assertTrue(printed.toString().contains("KitPVP v1.0 Enabled."));
		Player alice = server.join("alice");
		// The plugin replaces the default "alice joined the game." with this grey line. Alice
		// receives it herself because Server.join adds her to the online list before the event
		// fires.
		assertTrue(alice.getMessages().contains("§7alice joined."));
		server.shutdown();
		assertTrue(printed.toString().contains("KitPVP v1.0 Disabled."));
	}

	@Test
	void kitpvpShowsInfoToPlayersOnly() {
		Player alice = join("alice");
		List<String> info = run(alice, "/kitpvp");
		// A player gets seven info lines, the third being the credit line.
		assertEquals(7, info.size());
		assertEquals("§cKitPVP v1.0 §eDeveloped by §6kit_author", info.get(2));
		assertEquals(List.of("§cError: Too many arguments. Please use §f/kitpvp"),
				run(alice, "/kitpvp extra"));
		List<String> fromConsole = new ArrayList<>();
		// A lambda can serve as the console sender because CommandSender has one method; since it
		// is not a Player, it gets the refusal instead of the info.
		server.dispatchCommand(fromConsole::add, "/kitpvp");
		assertEquals(List.of("This command can only be run by a player."), fromConsole);
	}

	@Test
	void kitsColoursEachLineByTheNode() {
		List<String> lines = run(join("alice", "kitpvp.kit.archer", "kitpvp.extra.nodrop"),
				"/kits");
		// Red marks a node the player lacks and green a node held, so holding kitpvp.extra.nodrop
		// turns its line green even though the text says items can't be dropped.
		assertTrue(lines.contains("§7/pvp (Normal Kit) §c- You can't use this kit!"));
		assertTrue(lines.contains("§7/archer (Archer Kit) §a- You can use this kit!"));
		assertTrue(lines.contains("§7Drop Items §a- You can't drop items!"));
		assertTrue(lines.contains("§7Drop items on death §c- You do drop items!"));
		assertEquals(11, lines.size());
	}

	@Test
	void pvpGivesTheNormalKitToHoldersAndOperators() {
		Player alice = join("alice", "kitpvp.kit.pvp");
		assertEquals(List.of("§c§l[KitPVP] §4Your Ready To Fight with the §7§oNormal Kit."),
				run(alice, "/pvp"));
		PlayerInventory inventory = alice.getInventory();
		assertEquals(DIAMOND_SWORD, inventory.getItem(0).getType());
		assertEquals(Map.of(16, 1), inventory.getItem(0).getEnchantments());
		// 35 soups: the 36 main slots less the sword's.
		assertSoups(35, inventory);
		assertEquals(List.of(IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS),
				types(inventory.getArmorContents()));

		Player bob = join("bob");
		bob.getInventory().addItem(new ItemStack(BOWL, 3));
		// bob has neither kitpvp.kit.pvp nor operator status, so the refusal names that node.
		assertEquals(List.of(REFUSAL + "(kitpvp.kit.pvp)"), run(bob, "/pvp"));
		// The refused command leaves bob's inventory as it was: the bowls stay in slot 0 and no
		// armour is set.
		assertEquals(BOWL, bob.getInventory().getItem(0).getType());
		assertNull(bob.getInventory().getItem(1));
		assertEquals(Arrays.asList(null, null, null, null),
				types(bob.getInventory().getArmorContents()));

		// As an operator bob passes Player.hasPermission for any node, so the same command now
		// gives the kit.
		bob.setOp(true);
		run(bob, "/pvp");
		assertEquals(DIAMOND_SWORD, bob.getInventory().getItem(0).getType());
	}

	@Test
	void heavyReplacesThePreviousKitsEffects() {
		Player alice = join("alice", "kitpvp.kit.knight", "kitpvp.kit.heavy");
		run(alice, "/knight");
		run(alice, "/heavy");
		PlayerInventory inventory = alice.getInventory();
		assertEquals(IRON_SWORD, inventory.getItem(0).getType());
		assertEquals(Map.of(19, 2), inventory.getItem(0).getEnchantments());
		assertSoups(35, inventory);
		assertEquals(List.of(DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS),
				types(inventory.getArmorContents()));
		// Only heavy's two effects remain and knight's resistance is gone, so an effect left over
		// from an earlier kit would fail this check.
		assertEquals(Map.of(PotionEffectType.SLOW, 2, PotionEffectType.INCREASE_DAMAGE, 1),
				effects(alice));
	}

	@Test
	void archerGivesSwordBowArrowsAndSoup() {
		Player alice = join("alice", "kitpvp.kit.archer");
		run(alice, "/archer");
		PlayerInventory inventory = alice.getInventory();
		assertEquals(List.of(STONE_SWORD, BOW, ARROW, ARROW),
				types(Arrays.copyOf(inventory.getContents(), 4)));
		assertEquals(Map.of(48, 1), inventory.getItem(1).getEnchantments());
		assertEquals(64, inventory.getItem(2).getAmount());
		assertEquals(64, inventory.getItem(3).getAmount());
		// 32 soups: 36 slots less the sword, the bow and two arrow stacks.
		assertSoups(32, inventory);
		assertEquals(List.of(IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS),
				types(inventory.getArmorContents()));
	}

	@Test
	void knightGivesEnchantedDiamondArmourAndResistance() {
		Player alice = join("alice", "kitpvp.kit.knight");
		run(alice, "/knight");
		PlayerInventory inventory = alice.getInventory();
		assertEquals(DIAMOND_SWORD, inventory.getItem(0).getType());
		assertSoups(35, inventory);
		assertEquals(List.of(DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS),
				types(inventory.getArmorContents()));
		for (ItemStack armour : inventory.getArmorContents()) {
			assertEquals(Map.of(0, 1), armour.getEnchantments());
		}
		assertEquals(Map.of(PotionEffectType.DAMAGE_RESISTANCE, 0), effects(alice));
	}

	@Test
	void refillAndSoupSwapBowlsForSoupAndFillFreeSlots() {
		List<List<Material>> results = new ArrayList<>();
		for (String line : List.of("/refill", "/soup")) {
			// Each command line gets its own player holding kitpvp.extra.refill, named refill or
			// soup by dropping the slash.
			Player player = join(line.substring(1), "kitpvp.extra.refill");
			PlayerInventory inventory = player.getInventory();
			inventory.setItem(0, new ItemStack(DIAMOND_SWORD, 1));
			inventory.setItem(1, new ItemStack(BOWL, 2));
			inventory.setItem(5, new ItemStack(ARROW, 10));
			run(player, line);
			assertEquals(10, inventory.getItem(5).getAmount());
			results.add(types(inventory.getContents()));
		}
		// The expected result for both commands: sword in slot 0, arrows in slot 5 and one soup in
		// each of the other 34 slots, including slot 1 where the two bowls were.
		List<Material> expected = new ArrayList<>(Collections.nCopies(36, MUSHROOM_SOUP));
		expected.set(0, DIAMOND_SWORD);
		expected.set(5, ARROW);
		assertEquals(List.of(expected, expected), results);
	}

	@Test
	void ciClearsInventoryArmourAndEffects() {
		Player alice = join("alice", "kitpvp.kit.heavy", "kitpvp.extra.ci");
		run(alice, "/heavy");
		run(alice, "/ci");
		PlayerInventory inventory = alice.getInventory();
		assertEquals(Collections.nCopies(36, null), types(inventory.getContents()));
		assertEquals(Collections.nCopies(4, null), types(inventory.getArmorContents()));
		assertTrue(effects(alice).isEmpty());
	}

	@Test
	void joiningWelcomesCreditsTheAuthorAndNotifiesOfUpdates() {
		Player bob = server.join("bob");
		List<String> lines = bob.getMessages();
		// A joiner gets four lines: the broadcast join line, then three sent to the joiner only.
		assertEquals(4, lines.size());
		assertEquals("§7bob joined.", lines.get(0));
		assertTrue(lines.get(1).startsWith("§c§l[KitPVP] §fWelcome bob"));
		assertEquals("§c§l[KitPVP] §fPlugin Coded by kit_author.", lines.get(2));
		assertEquals("§c§l[KitPVP] §fType /kitpvp or /kits", lines.get(3));

		Player author = server.join("kit_author");
		// bob's fifth message is the broadcast for the second join; the lines meant for the joiner
		// alone do not reach him.
		assertEquals("§7kit_author joined.", bob.getMessages().get(4));
		assertTrue(author.getMessages().contains(
				"§c§l[KitPVP] §fPlugin Coded by kit_author. §7(§a << - Is Online! §7)"));

		String notice = "§c§l[KitPVP] §fCheck §bhttp://updates.example/kitpvp§f For Updates!";
		// Server.join reuses the same Player after a quit, so the node and operator status granted
		// here are in place at the next join, and both players must then see the notice.
		bob.addPermission("kitpvp.update");
		author.setOp(true);
		for (Player player : List.of(bob, author)) {
			server.quit(player);
			server.join(player.getName());
			assertTrue(player.getMessages().contains(notice));
		}
		Player carol = server.join("carol");
		// carol has neither the node nor operator status.
		assertFalse(carol.getMessages().contains(notice));
	}

	@Test
	void quittingBroadcastsTheShortLine() {
		Player alice = join("alice");
		Player bob = join("bob");
		// Clears the broadcast of bob's join so only the quit line is left.
		alice.getMessages().clear();
		server.quit(bob);
		assertEquals(List.of("§7bob left."), alice.getMessages());
		assertNull(server.getPlayerExact("bob"));
	}

	@Test
	void deathDropsNothingForNodeathdropHolders() {
		Player alice = join("alice", "kitpvp.kit.pvp", "kitpvp.extra.nodeathdrop");
		Player bob = join("bob", "kitpvp.kit.pvp");
		run(alice, "/pvp");
		run(bob, "/pvp");
		assertTrue(server.die(alice).getDrops().isEmpty());
		// 40 drops: the sword and 35 soups from the main slots plus four armour pieces.
		assertEquals(40, server.die(bob).getDrops().size());
	}

	@Test
	void fastsoupHealsSixUpToFull() {
		Player alice = join("alice", "kitpvp.extra.fastsoup");
		PlayerInventory inventory = alice.getInventory();
		inventory.setItemInHand(new ItemStack(MUSHROOM_SOUP, 1));
		// From 14, six points give 20. The right click is cancelled and the soup in hand becomes a
		// bowl.
		alice.setHealth(14);
		assertTrue(server.click(alice, Action.RIGHT_CLICK_AIR).isCancelled());
		assertEquals(20, alice.getHealth());
		assertEquals(BOWL, inventory.getItemInHand().getType());

		inventory.setItemInHand(new ItemStack(MUSHROOM_SOUP, 1));
		// Two clicks that must pass unhandled: a right click on a block at 15 health, and a left
		// click in the air at 14, which also leaves health and the soup unchanged.
		alice.setHealth(15);
		assertFalse(server.click(alice, Action.RIGHT_CLICK_BLOCK).isCancelled());
		alice.setHealth(14);
		assertFalse(server.click(alice, Action.LEFT_CLICK_AIR).isCancelled());
		assertEquals(14, alice.getHealth());
		assertEquals(MUSHROOM_SOUP, inventory.getItemInHand().getType());

		Player bob = join("bob");
		bob.getInventory().setItemInHand(new ItemStack(MUSHROOM_SOUP, 1));
		bob.setHealth(14);
		// Without kitpvp.extra.fastsoup the same click heals nothing.
		assertFalse(server.click(bob, Action.RIGHT_CLICK_AIR).isCancelled());
		assertEquals(14, bob.getHealth());
	}

	@Test
	void nodropHoldersKeepWhatTheyDrop() {
		Player alice = join("alice", "kitpvp.extra.nodrop");
		alice.getInventory().setItemInHand(new ItemStack(BOWL, 1));
		// A cancelled drop keeps the stack, because Server.drop empties the hand only when no
		// handler cancels.
		assertTrue(server.drop(alice).isCancelled());
		assertEquals(List.of("§c§l[KitPVP] §fYou are not allowed to drop items."),
				alice.getMessages());
		assertEquals(BOWL, alice.getInventory().getItemInHand().getType());

		Player bob = join("bob");
		bob.getInventory().setItemInHand(new ItemStack(BOWL, 1));
		assertFalse(server.drop(bob).isCancelled());
		assertNull(bob.getInventory().getItemInHand());
	}
}
