// Stand-in for the Minecraft server's Bukkit API: the item types the plugin uses, with their item ids and stack sizes.
package org.bukkit;

/**
 * Only these sixteen materials exist here, far fewer than Bukkit defines.
 */
public enum Material {
	AIR(0, 0), BOW(261, 1), ARROW(262, 64), IRON_SWORD(267, 1), STONE_SWORD(272, 1), DIAMOND_SWORD(
			276, 1), BOWL(281, 64), MUSHROOM_SOUP(282, 1), IRON_HELMET(306, 1), IRON_CHESTPLATE(
			307, 1), IRON_LEGGINGS(308, 1), IRON_BOOTS(309, 1), DIAMOND_HELMET(310, 1), DIAMOND_CHESTPLATE(
			311, 1), DIAMOND_LEGGINGS(312, 1), DIAMOND_BOOTS(313, 1);

	private final int id;
	private final int maxStackSize;

	Material(int id, int maxStackSize) {
		this.id = id;
		this.maxStackSize = maxStackSize;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
