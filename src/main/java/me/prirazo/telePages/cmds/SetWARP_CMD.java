/*
 * Saves the player's current position under warps.list.<name> in the plugin config and writes the
 * file at once. WARP_CMD reads the same keys back to teleport.
 */
package me.prirazo.telePages.cmds;

import me.prirazo.telePages.Messages;
import me.prirazo.telePages.TPPages;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetWARP_CMD implements CommandExecutor {

	public TPPages plugin;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.prefix + " This is not for console!"));
			return true;
			
		}
		
		Player p = (Player) sender;
		
		if (p.hasPermission("tppages.setwarp")) {
			
			// Any other argument count, including none, only sends the warps.badformat message.
			if(args.length == 1) {
				
				String name;
				
                name = args[0];
				
				// Exact double coordinates are stored, and an existing warp with the same name is
				// overwritten. A name containing '.' nests deeper keys, because the dot is the
				// config path separator.
				TPPages.plugin.config.set("warps.list." + name + ".x", p.getLocation().getX());
				TPPages.plugin.config.set("warps.list." + name + ".y", p.getLocation().getY());
				TPPages.plugin.config.set("warps.list." + name + ".z", p.getLocation().getZ());
				TPPages.plugin.config.set("warps.list." + name + ".world", p.getLocation().getWorld().getName());
				// Writes the whole config to disk, so the warp persists across restarts.
				TPPages.plugin.saveConfig();
				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.prefix + TPPages.plugin.config.getString("success")));
				
			} else {
				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.prefix + TPPages.plugin.config.getString("warps.badformat")));
				
			}
		
		} else {
			
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.prefix + Messages.nopermission));
			
		}
		
		return true;
	}
	
}
