/*
 * Builds the two paper items the plugin trades in: a blank page named and lored from config, and a
 * written page that records where it was made. The written page carries the enchant, two
 * configured lore lines, then the block coordinates and the world name, in that fixed order. The
 * page listener rebuilds the blank page to compare held items and reads the written page's lore by
 * position, so both depend on this layout.
 */
package me.prirazo.telePages;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStacks {

	/**
	 * Each call builds a new stack from the current config text, and the listener matches pages by
	 * isSimilar, so a page only matches while its name and lore equal these strings.
	 */
	public static ItemStack blankpage() {
		ItemStack page = new ItemStack(Material.PAPER);
		ItemMeta pagemeta = page.getItemMeta();
		
		pagemeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', TPPages.plugin.config.getString("tppages.blank.displayname")));
		ArrayList<String> lore = new ArrayList<>();
		
		lore.add(ChatColor.translateAlternateColorCodes('&', TPPages.plugin.config.getString("tppages.blank.lore1")));
		pagemeta.setLore(lore);
		page.setItemMeta(pagemeta);
		
		return page;
	}
	
	public static ItemStack tppage(Player p) {
		
		int x;
		int y;
		int z;
		
		// The cast truncates toward zero, so x = -3.7 gives -3 and x = 3.7 gives 3.
		x = (int) p.getLocation().getX();
		y = (int) p.getLocation().getY();
		z = (int) p.getLocation().getZ();
		
		String world;
		
		// The world name is written into the page after the coordinates.
		world = p.getWorld().getName();
		
		ItemStack page = new ItemStack(Material.PAPER);
		ItemMeta pagemeta = page.getItemMeta();
		
		// Level 1 with the restriction flag true is allowed on paper and gives the item its glow.
		pagemeta.addEnchant(Enchantment.DURABILITY, 1, true);
		
		pagemeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', TPPages.plugin.config.getString("tppages.used.displayname")));
		ArrayList<String> lore = new ArrayList<>();
		
		lore.add(ChatColor.translateAlternateColorCodes('&', TPPages.plugin.config.getString("tppages.used.lore1")));
		lore.add(ChatColor.translateAlternateColorCodes('&', TPPages.plugin.config.getString("tppages.used.lore2")));
		
		// The coordinates and the world are stored as the last four lore lines and read back on use
		lore.add(x+"");
		lore.add(y+"");
		lore.add(z+"");
		lore.add(world);
		
		pagemeta.setLore(lore);
		
		page.setItemMeta(pagemeta);
		
		return page;
	}
	
}
