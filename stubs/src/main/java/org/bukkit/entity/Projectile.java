// Stand-in for the Bukkit server API, written for the Water Guns plug-ins; not Bukkit itself.
package org.bukkit.entity;

public class Projectile {
	private Player shooter;

	public Player getShooter() {
		return shooter;
	}

	public void setShooter(Player shooter) {
		this.shooter = shooter;
	}
}
