// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	DARK_GREEN, DARK_RED, WHITE;

	public String toString() {
		return "\u00a7" + "24f".charAt(ordinal());
	}
}
