package org.bukkit;

/** Stand-in for the Bukkit API's chat colours: only the ones the plug-in uses. */
public enum ChatColor {
	DARK_AQUA('3'), DARK_RED('4'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
