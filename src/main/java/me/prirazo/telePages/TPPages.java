/*
 * Plugin entry point: publishes itself in a static field, which the other classes read for config,
 * then registers the page listener and the three command executors.
 */
package me.prirazo.telePages;

import me.prirazo.telePages.cmds.SetWARP_CMD;
import me.prirazo.telePages.cmds.TPPAGES_CMD;
import me.prirazo.telePages.cmds.WARP_CMD;
import me.prirazo.telePages.listeners.CreatingTP_CMD;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TPPages extends JavaPlugin{
	
	public FileConfiguration config;
	public static TPPages plugin;
	
	@Override
	public void onEnable() {
		// Must come before anything reads Messages or TPPages.plugin, whose static lookups would
		// otherwise find null.
		plugin = this;
		config = getConfig();
		
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new CreatingTP_CMD(), this);
		
		// Defaults are copied into the same object stored in config above, so later lookups
		// through config see them.
		getConfig().options().copyDefaults(true);
		getConfig().options().copyHeader(true);
		saveDefaultConfig();
		
		getCommand("tppages").setExecutor(new TPPAGES_CMD());
		getCommand("setwarp").setExecutor(new SetWARP_CMD());
		getCommand("warp").setExecutor(new WARP_CMD());
	}
	
	@Override
	public void onDisable() {
		
	}
}
