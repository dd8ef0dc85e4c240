package me.prirazo.telePages.listeners;

import java.util.ArrayList;

import me.prirazo.telePages.ItemStacks;
import me.prirazo.telePages.Messages;
import me.prirazo.telePages.TPPages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CreatingTP_CMD implements Listener {	
	
	 @EventHandler
	 public void onClick(PlayerInteractEvent e) {
		 
		 Player p = e.getPlayer();
		 
		 if (p.hasPermission("tppages.use")) {
		 
	        try {
	        
	        // A null item in hand throws here and the catch below ends the handler quietly.
	        if(e.getItem().isSimilar(ItemStacks.blankpage()) && (e.getAction() == Action.RIGHT_CLICK_AIR || (e.getAction() == Action.RIGHT_CLICK_BLOCK))) { 
	        	
	        	// removeItem takes one matching blank page from anywhere in the inventory, then a
	        	// written page is added and the click ends.
	        	p.getInventory().removeItem(ItemStacks.blankpage());
	        	p.getInventory().addItem(ItemStacks.tppage(p));
	        	return;
	        	
	        }
	        
	        if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) {
	        	return;
	        }
		 
			 if (e.getItem().getItemMeta().getEnchants() == null) {
	  			return;
	  		 }
			 
	  		 ItemStack item = p.getItemInHand();
	  		 
	  		 if (!item.hasItemMeta()) {
	  			return;
	  		 } 
	
		     ItemMeta im = item.getItemMeta();
		     
		     if(im.hasLore()) {
	 			
	 			// The cast relies on getLore returning an ArrayList; any other list type throws
	 			// and is swallowed by the catch.
	 			ArrayList<String> lore = (ArrayList<String>) im.getLore();
	 			
	 			if (!isTpPage(item, lore)) {
	 				return;
	 			}
	 		
	 			// Lore lines 2 to 4 hold x, y and z as written by ItemStacks.tppage.
	 			int x = Integer.parseInt(lore.get(2));
	 			int y = Integer.parseInt(lore.get(3));
	 			int z = Integer.parseInt(lore.get(4));
	 			
	 			Location tp;
	 			// Lore line 5 holds the world; a page without it teleports within the player's current world.
	 			tp = new Location(lore.size() > 5 ? Bukkit.getWorld(lore.get(5)) : p.getLocation().getWorld(), x, y, z);
	 			p.teleport(tp);
	 			
	 			if (p.getGameMode() == GameMode.CREATIVE) {
					
					p.playEffect(tp, Effect.SMOKE, 200);
					p.playEffect(tp, Effect.MOBSPAWNER_FLAMES, 300);
					p.playSound(tp, Sound.ANVIL_LAND, 100, 100);
					
				}
	 		
	 		   	// One used page is removed only after the teleport, so a failure above keeps it.
	 		   	ItemStack used = p.getItemInHand().clone();
	 		   	used.setAmount(1);
	 		   	p.getInventory().removeItem(used);
	 		   	
	 		   	p.playEffect(tp, Effect.SMOKE, 200);
	 			p.playEffect(tp, Effect.MOBSPAWNER_FLAMES, 300);
	 			p.playSound(tp, Sound.ANVIL_LAND, 100, 100);
	 		     
		     }
		     
	        } catch(Exception exer) {
	        	// Every exception, including bad numbers in the lore, ends the click with no
	        	// message.
	        	return;
	        }
	  		 
		 } else if (ItemStacks.blankpage().isSimilar(e.getItem()) || e.getItem() != null && isTpPage(e.getItem(), (ArrayList<String>) e.getItem().getItemMeta().getLore())) {
			 
			 p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.prefix + Messages.nopermission));
			 
		 }
	}
	 
	 private boolean isTpPage(ItemStack item, ArrayList<String> lore) {
		 // A written page has two configured lines, three coordinates and its world; pages without
		 // the world line have five lines.
		 if (item.getType() != Material.PAPER || lore == null || lore.size() < 5 || lore.size() > 6) {
			 return false;
		 }
		 String lore1 = ChatColor.translateAlternateColorCodes('&', TPPages.plugin.config.getString("tppages.used.lore1"));
		 String lore2 = ChatColor.translateAlternateColorCodes('&', TPPages.plugin.config.getString("tppages.used.lore2"));
		 // The first two lines must match the config now, so editing those texts disables pages
		 // made earlier.
		 return lore1.equals(lore.get(0)) && lore2.equals(lore.get(1));
	 }
}
