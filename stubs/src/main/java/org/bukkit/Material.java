// Stand-in for the Bukkit server API, written for the Water Guns plug-ins; not Bukkit itself.
package org.bukkit;

public enum Material {
	AIR, DIAMOND_SPADE, GOLD_SPADE, STICK
}
