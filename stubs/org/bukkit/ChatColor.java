// Stand-in for the Bukkit API.
package org.bukkit;

public class ChatColor {

	public static String translateAlternateColorCodes(char code, String text) {
		char[] c = text.toCharArray();
		for (int i = 0; i < c.length - 1; i++) {
			// Uppercase codes stay unconverted here, unlike Bukkit.
			if (c[i] == code && "0123456789abcdefklmnor".indexOf(c[i + 1]) > -1) {
				c[i] = '\u00a7';
			}
		}
		return new String(c);
	}
}
