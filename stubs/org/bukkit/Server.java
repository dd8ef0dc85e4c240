// Stand-in for the Bukkit API: the server. It loads the plug-in that plugin.yml names, enables it, then plays each
// line of standard input: join NAME PERMISSION..., NAME /COMMAND ARGS..., console /COMMAND ARGS..., NAME click [ACTION],
// NAME move X Y Z [WORLD], NAME creative, NAME inv.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final Map<String, Command> commands = new HashMap<>();
	final Map<String, Player> players = new HashMap<>();
	final Map<String, World> worlds = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;

	public Server(File plugins) throws Exception {
		// Each new Server replaces the one that Bukkit's static methods read, so only the latest
		// is reachable.
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			commands.put((String) name, new Command());
		}
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		plugin.dataFolder = new File(plugins, (String) yml.get("name"));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void handle(String line) throws Exception {
		String[] w = line.split(" ");
		Player p = players.get(w[0]);
		if (w[0].equals("join")) {
			// Joining players start at 0.5 64 0.5 in world.
			players.put(w[1], new Player(w[1], new Location(world("world"), 0.5, 64, 0.5), Arrays.asList(w).subList(2, w.length)));
		} else if (w[1].startsWith("/")) {
			CommandSender sender = w[0].equals("console") ? message -> System.out.println("console: " + message) : p;
			String label = w[1].substring(1);
			try {
				commands.get(label).execute(sender, label, Arrays.copyOfRange(w, 2, w.length));
			} catch (RuntimeException e) {
				sender.sendMessage("An internal error occurred while attempting to perform this command");
			}
		} else if (w[1].equals("click")) {
			pluginManager.callEvent(new PlayerInteractEvent(p, Action.valueOf(w.length > 2 ? w[2] : "RIGHT_CLICK_AIR"), p.getInventory().slots[0]));
		} else if (w[1].equals("move")) {
			World world = w.length > 5 ? world(w[5]) : p.getWorld();
			p.location = new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
		} else if (w[1].equals("creative")) {
			p.gameMode = GameMode.CREATIVE;
		} else if (w[1].equals("inv")) {
			for (int i = 0; i < p.getInventory().slots.length; i++) {
				if (p.getInventory().slots[i] != null) {
					System.out.println(w[0] + " slot " + i + ": " + p.getInventory().slots[i]);
				}
			}
		}
	}

	private World world(String name) {
		// An unknown world name creates a world here, where Bukkit has only the worlds it loaded.
		return worlds.computeIfAbsent(name, World::new);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.handle(line);
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		server.plugin.onDisable();
	}
}
