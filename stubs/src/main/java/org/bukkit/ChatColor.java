// Stand-in.
package org.bukkit;

/**
 * Only five of Bukkit's codes exist here.
 */
public enum ChatColor {
	DARK_GRAY('8'), GRAY('7'), YELLOW('e'), WHITE('f'), ITALIC('o');

	private final char code;

	ChatColor(char code) { this.code = code; }
	public String toString() { return "\u00a7" + code; }
}
