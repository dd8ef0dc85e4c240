/*
 * Caches the configured prefix and message texts once, when the class is first touched, so
 * TPPages.plugin and its config must already be set.
 */
package me.prirazo.telePages;

public class Messages {
	public static Messages msg;
	public static String prefix = TPPages.plugin.config.getString("prefix");
	public static String give_badformat = TPPages.plugin.config.getString("give.badformat");
	public static String nopermission = TPPages.plugin.config.getString("noperms");
	public static String player_is_offline = TPPages.plugin.config.getString("player_is_offline");
	public static String must_be_number = TPPages.plugin.config.getString("must_be_number");
}
