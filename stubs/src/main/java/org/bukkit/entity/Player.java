// Stand-in for the Bukkit server API, written for the Water Guns plug-ins; not Bukkit itself.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	public ItemStack itemInHand = new ItemStack(Material.AIR);
	/** What this player launched that has not hit yet, oldest first. */
	public final List<Projectile> launched = new ArrayList<>();

	public Player(String name) {
		super(name);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public <T extends Projectile> T launchProjectile(Class<T> type) {
		try {
			T projectile = type.getDeclaredConstructor().newInstance();
			launched.add(projectile);
			Bukkit.getServer().print(getName() + " launches " + type.getSimpleName());
			return projectile;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
