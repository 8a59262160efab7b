// Stand-in for the Minecraft server's Bukkit API: static access to the running server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	static void setServer(Server running) {
		server = running;
	}

	public static Player getPlayerExact(String name) {
		return server.getPlayerExact(name);
	}
}
