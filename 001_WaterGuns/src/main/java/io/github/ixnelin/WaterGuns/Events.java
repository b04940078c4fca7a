package io.github.ixnelin.WaterGuns;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class Events implements Listener {

    Plugin pl = Bukkit.getServer().getPluginManager().getPlugin("Water Guns");

    @EventHandler // Makes the onPlayerJoin event associated with the PlayerJoinEvent
    public void onPlayerJoin(final PlayerJoinEvent e) {
        References.enabled.put(e.getPlayer().getName(), false); // Sets the players enabled status to false on join
        References.delayed.put(e.getPlayer().getName(), false); // Sets the players delay to false on join
        References.delay.put(e.getPlayer().getName(), 3.0); // Sets the players personal delay threshold to the default value of 3 ticks
        References.damage.put(e.getPlayer().getName(), 1); // Sets the players personal damage amount to the default value 1
    }

    @EventHandler // Makes the onEntityDamage event associated with the EntityDamageByEntityEvent
    public void onEntityDamage(final EntityDamageByEntityEvent e) { // Declares the event
        if (e.getDamager() instanceof Snowball) { // If a snowball hits an entity
            if (e.getDamage() < 1.0) { // Only replace the damage if the snowball would do
                                       // less than 1 damage on its own
                final Snowball snowball = (Snowball) e.getDamager(); // Creates variable to hold the damaging snowball
                if (snowball.getShooter() instanceof Player) { // If a player fired the damaging snowball
                    final Player p = (Player) snowball.getShooter(); // Creates a variable to hold the player
                    e.setDamage(References.damage.get(p.getName())); // Sets the damage of the snowball to the players
                                                                     // personal damage value
                }
            }
        }
    }

    @EventHandler // Makes the onPlayerInteract event associated with the PlayerInteractEvent
    public void onPlayerInteract(final PlayerInteractEvent e) { // Declares the event
        if ((e.getAction() == Action.RIGHT_CLICK_AIR) || (e.getAction() == Action.RIGHT_CLICK_BLOCK)) { // If the player right clicks or right clicks while looking at a block
            if (e.getPlayer().getItemInHand().getType() == Material.DIAMOND_SPADE) { // If that item was a diamond shovel
                if (References.enabled.get(e.getPlayer().getName())) { // If the player has water guns enabled
                    if (!References.delayed.get(e.getPlayer().getName())) { // If the players gun isn't on delay
                        Functions.launchProjectile(e.getPlayer(), Snowball.class); // Launches a snowball from that player
                        References.delayed.put(e.getPlayer().getName(), true); // Sets the players delay to true
                        References.scheduler.scheduleSyncDelayedTask(pl, new Runnable() { // Schedules a anonymous runnable class to start...
                            public void run() { // Action/ result of the above class
                                References.delayed.put(e.getPlayer().getName(), false); // Sets the players delay to false
                            }
                        }, Math.round(References.delay.get(e.getPlayer().getName()))); // ... after this many ticks
                    }
                }
            }
        }
    }
}
