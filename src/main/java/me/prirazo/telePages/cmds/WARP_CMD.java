/*
 * Handles /warp <name>: looks up a warp saved by SetWARP_CMD in the plugin config and teleports
 * the player there. The world is found by its stored name, and each failure case sends its own
 * configured message.
 */
package me.prirazo.telePages.cmds;

import me.prirazo.telePages.Messages;
import me.prirazo.telePages.TPPages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WARP_CMD implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.prefix + " This is not for console!"));
			return true;
			
		}
		
		Player p = (Player) sender;
		
		if (p.hasPermission("tppages.warp")) {
			
		 // A wrong argument count gets warps.badformat-tp, an unknown name gets
		 // warps.badformat-doesntexists.
		 if (args.length == 1) {
			 
			 // True when the warp's section exists, so a name set earlier by setwarp passes.
			 if (TPPages.plugin.config.contains("warps.list." + args[0])) {
			
				 	// Casting truncates toward zero, so a stored 100.9 becomes 100 and -5.5
				 	// becomes -5.
				 	int x = (int) TPPages.plugin.config.getDouble("warps.list." + args[0] + ".x");
					int y = (int) TPPages.plugin.config.getDouble("warps.list." + args[0] + ".y");
					int z = (int) TPPages.plugin.config.getDouble("warps.list." + args[0] + ".z");
					// The warp stores the world by its name
					World w = Bukkit.getWorld(TPPages.plugin.config.getString("warps.list." + args[0] + ".world"));
					// This Location constructor sets yaw and pitch to 0, so the player arrives
					// facing a fixed direction rather than the one saved.
					p.teleport(new Location(w, x, y, z));	
					
			 } else {
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.prefix + TPPages.plugin.config.getString("warps.badformat-doesntexists")));
				 
			 }
		 } else {
			 
			 p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.prefix + TPPages.plugin.config.getString("warps.badformat-tp")));
			 
		 }
		} else {
			
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.prefix + Messages.nopermission));
			
		}
		
		return true;
	}

}
