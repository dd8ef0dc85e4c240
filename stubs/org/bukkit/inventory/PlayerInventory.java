// Stand-in for the Bukkit API: a player's slots, the held one first.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

	public final ItemStack[] slots = new ItemStack[36];

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			// Items never stack onto similar ones here, unlike Bukkit.
			for (int i = 0; i < slots.length; i++) {
				if (slots[i] == null) {
					slots[i] = item;
					break;
				}
			}
		}
	}

	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int i = 0; i < slots.length; i++) {
				if (item.isSimilar(slots[i])) {
					slots[i].setAmount(slots[i].getAmount() - item.getAmount());
					slots[i] = slots[i].getAmount() > 0 ? slots[i] : null;
					break;
				}
			}
		}
	}

	public ItemStack getItemInHand() {
		return slots[0] == null ? new ItemStack(Material.AIR) : slots[0];
	}
}
