// Stand-in for the Bukkit server API, written for the Water Guns plug-ins; not Bukkit itself.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), RED('c'), DARK_RED('4');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
