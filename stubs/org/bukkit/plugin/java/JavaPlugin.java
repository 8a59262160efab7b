// Stand-in for the Minecraft server's Bukkit API: the base of a plugin, named as its
// plugin.yml names it.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {
	private String name;

	/** Set by the server's loader from plugin.yml: the name and version. */
	public final void setName(String name) {
		this.name = name;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	@Override
	public String toString() {
		return name;
	}
}
