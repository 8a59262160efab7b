// Stand-in for the Minecraft server's Bukkit API: a living thing in the world; a player is one kind.
package org.bukkit.entity;

public class Entity {
}
