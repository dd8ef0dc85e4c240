// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {

	private String displayName;
	private ArrayList<String> lore;
	private final Map<Enchantment, Integer> enchants = new HashMap<>();

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		// A null lore throws here, where Bukkit clears the lore.
		this.lore = new ArrayList<>(lore);
	}

	public List<String> getLore() {
		return lore;
	}

	public boolean hasLore() {
		return lore != null && !lore.isEmpty();
	}

	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		// Level limits are ignored whatever the flag says.
		enchants.put(enchantment, level);
	}

	public Map<Enchantment, Integer> getEnchants() {
		return enchants;
	}

	@Override
	public boolean equals(Object o) {
		ItemMeta m = (ItemMeta) o;
		return Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore) && enchants.equals(m.enchants);
	}

	@Override
	public String toString() {
		return displayName + " " + lore + " " + enchants;
	}
}
