// Stand-in for the Bukkit server API, written for the Water Guns plug-ins; not Bukkit itself.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {
	public ConsoleCommandSender() {
		super("CONSOLE");
		op = true;
	}
}
