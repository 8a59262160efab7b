// Stand-in for the Minecraft server's Bukkit API: the effects the kits apply.
package org.bukkit.potion;

/**
 * Bukkit defines many more types than these four.
 */
public enum PotionEffectType {
	SLOW, INCREASE_DAMAGE, DAMAGE_RESISTANCE, SPEED
}
