// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private ItemMeta meta;
	private int amount = 1;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public ItemStack clone() {
		ItemStack copy = new ItemStack(type);
		copy.meta = meta;
		copy.amount = amount;
		return copy;
	}

	public ItemMeta getItemMeta() {
		// Returns the stored meta itself, while Bukkit hands out a copy that only setItemMeta
		// writes back.
		return type == Material.AIR ? null : meta == null ? new ItemMeta() : meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && getItemMeta().equals(other.getItemMeta());
	}

	@Override
	public String toString() {
		return type + " " + getItemMeta();
	}
}
