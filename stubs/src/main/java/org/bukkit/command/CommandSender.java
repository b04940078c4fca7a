// Stand-in for the Bukkit server API, written for the Water Guns plug-ins; not Bukkit itself.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class CommandSender {
	private final String name;
	public boolean op;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	/** An operator has every node; anyone else the nodes that plugin.yml gives by default. */
	public boolean hasPermission(String node) {
		return op || Bukkit.getServer().grantsByDefault(node);
	}
}
