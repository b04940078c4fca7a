package io.github.ixnelin.WaterGuns;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitScheduler;

public class References {

    // HashMaps are used by this program because they are associated with a key (the players name)
    // And a value, the players current value for what is being stored
    public static HashMap<String, Boolean> enabled = new HashMap<String, Boolean>();
    public static HashMap<String, Boolean> delayed = new HashMap<String, Boolean>();
    public static HashMap<String, Double> delay = new HashMap<String, Double>();
    public static HashMap<String, Integer> damage = new HashMap<String, Integer>();
    public static BukkitScheduler scheduler = Bukkit.getServer().getScheduler();

}
