// Stand-in for the Bukkit API: an online player; what it is told, sees and hears is printed.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	private final String name;
	private final List<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	public Location location;
	public GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name, Location location, List<String> permissions) {
		this.name = name;
		this.location = location;
		this.permissions = permissions;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}

	public boolean hasPermission(String permission) {
		// Only the names given at join count; Bukkit also applies op status and the defaults that
		// plugin.yml declares.
		return permissions.contains(permission);
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	/**
	 * Does nothing here; Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void teleport(Location to) {
		location = to;
		System.out.println(name + " teleported to " + to);
	}

	public void playEffect(Location at, Effect effect, int data) {
		System.out.println(name + " sees " + effect + " at " + at);
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		System.out.println(name + " hears " + sound + " at " + at);
	}
}
