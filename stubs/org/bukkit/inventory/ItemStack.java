// Stand-in for the Minecraft server's Bukkit API: a stack of one item type, with its
// enchantments as id to level.
package org.bukkit.inventory;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {
	private final Material type;
	private int amount;
	private final Map<Integer, Integer> enchantments = new TreeMap<>();

	public ItemStack(int id) {
		this(Material.getMaterial(id), 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount);
		enchantments.putAll(stack.enchantments);
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/**
	 * Any enchantment and level is kept, unlike Bukkit, which throws when the item cannot take it.
	 */
	public void addEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment.getId(), level);
	}

	public Map<Integer, Integer> getEnchantments() {
		return enchantments;
	}

	/** Same type and enchantments, whatever the amount. */
	public boolean isSimilar(ItemStack stack) {
		return stack != null && type == stack.type
				&& enchantments.equals(stack.enchantments);
	}

	@Override
	public String toString() {
		return type + " x" + amount + (enchantments.isEmpty() ? "" : " enchantments " + enchantments);
	}
}
