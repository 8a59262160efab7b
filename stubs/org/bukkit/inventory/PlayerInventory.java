// Stand-in for the Minecraft server's Bukkit API: a player's 36 main slots, four armour
// slots and the held slot.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	/**
	 * The helmet comes first here; Bukkit's getArmorContents lists boots first.
	 */
	private final ItemStack[] armor = new ItemStack[4];
	private int heldItemSlot;

	public PlayerInventory() {
		super(36);
	}

	/** The live armour slots: helmet, chestplate, leggings, boots. */
	public ItemStack[] getArmorContents() {
		return armor;
	}

	public void setHelmet(ItemStack helmet) {
		armor[0] = helmet;
	}

	public void setChestplate(ItemStack chestplate) {
		armor[1] = chestplate;
	}

	public void setLeggings(ItemStack leggings) {
		armor[2] = leggings;
	}

	public void setBoots(ItemStack boots) {
		armor[3] = boots;
	}

	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}

	public ItemStack getItemInHand() {
		return getItem(heldItemSlot);
	}

	public void setItemInHand(ItemStack item) {
		setItem(heldItemSlot, item);
	}
}
