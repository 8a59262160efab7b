package me.TalneTec.KitPVP;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each test loads the plugin as the server does: plugin.yml, Main, onEnable. */
class MainTest {
	private Server server;

	@BeforeEach
	void load() throws ReflectiveOperationException {
		server = new Server();
		server.load();
	}

	@Test
	void pvpGivesTheNormalKit() {
		Player alice = server.join("alice");
		alice.setOp(true);
		server.dispatchCommand(alice, "/pvp");
		ItemStack sword = alice.getInventory().getItem(0);
		assertEquals(Material.DIAMOND_SWORD, sword.getType());
		assertEquals(Map.of(16, 1), sword.getEnchantments());
	}
}
