// Stand-in for the Minecraft server's Bukkit API: the enchantment with a given id.
package org.bukkit.enchantments;

public class EnchantmentWrapper extends Enchantment {
	public EnchantmentWrapper(int id) {
		super(id);
	}
}
