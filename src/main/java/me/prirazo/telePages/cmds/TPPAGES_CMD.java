/*
 * Handles /tppages with exactly two arguments: give places one blank page in a named online
 * player's inventory, and rename sets the display name of the item in the sender's hand. Every
 * check runs in order, player sender, then the tppages permission, then the argument count, then
 * subcommand with its own permission. Each command returns true, so the server never prints the
 * command usage.
 */
package me.prirazo.telePages.cmds;

import java.util.ArrayList;

import me.prirazo.telePages.ItemStacks;
import me.prirazo.telePages.Messages;
import me.prirazo.telePages.TPPages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TPPAGES_CMD implements CommandExecutor {

	ArrayList<Player> renaming = new ArrayList<>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.prefix + " This is not for console!"));
			return true;
			
		}
		
		Player p = (Player) sender;
		
		if (p.hasPermission("tppages")) {
			
			// For example, "/tppages give" alone has one argument and gets the bad format message.
			if (args.length == 2) { 
				
				// If the sub-permission is missing, the chain falls through to badformat, not the
				// no-permission message.
				if (args[0].equals("give") && p.hasPermission("tppages.give")) {
					
					Player target = Bukkit.getPlayer(args[1]);
					
					if (target == null) {
						
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.prefix + Messages.player_is_offline));
						
					} else { 
						
						// No confirmation is sent to the sender or the target.
						target.getInventory().addItem(ItemStacks.blankpage());
					}
					
				} else if (args[0].equals("rename") && p.hasPermission("tppages.rename")) {
					
					// An empty hand holds air, which has no meta to rename.
					if (args[1] == null || p.getInventory().getItemInHand().getItemMeta() == null) {
						
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.prefix + Messages.give_badformat));
						
					} else {
						
						ItemStack item = p.getInventory().getItemInHand();
						ItemMeta meta = item.getItemMeta();
						
						// The name is set as typed, without '&' translation, and is a single word
						// because arguments are split on spaces.
						meta.setDisplayName(args[1]);
						item.setItemMeta(meta);
						
						// Resends the inventory so the client shows the new name right away.
						p.updateInventory();
						
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.prefix + TPPages.plugin.getConfig().getString("success")));
					}
					
				} else {
					
					badformat(p); // Bad Format
				
				}
			} else {
				
				badformat(p); // Bad Format
			
			}
		} else {
			
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.prefix + Messages.nopermission));
			
		}
		
		return true;
	}
	
	/**
	 * Sent for a wrong argument count and for any unknown or unpermitted subcommand.
	 */
	public void badformat(Player p) {
		
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.prefix) + ChatColor.translateAlternateColorCodes('&', Messages.give_badformat));
		
	}
	
}
