// Stand-in for the Bukkit API: the running server's players and worlds.
package org.bukkit;

import org.bukkit.entity.Player;

public class Bukkit {

	static Server server;

	public static Player getPlayer(String name) {
		// Matches the exact name only; Bukkit's getPlayer also accepts the start of a name,
		// ignoring case.
		return server.players.get(name);
	}

	public static World getWorld(String name) {
		return server.worlds.get(name);
	}
}
