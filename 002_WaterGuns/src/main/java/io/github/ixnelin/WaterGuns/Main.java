/*
 * Bukkit plugin that lets each player switch on, by command, firing a snowball with a diamond
 * spade or an arrow with a gold spade when right-clicking air. A map keyed by name holds each
 * player's switch. It is set off for players online at enable and on every join, flipped by the
 * command, and read by the interact handler. Snowball hits are raised to at least 1.0 damage.
 */
package io.github.ixnelin.WaterGuns;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin implements Listener {


	/**
	 * Keyed by player or sender name; a name with no entry has never been set.
	 */
	Map<String, Boolean> enabled = new HashMap<String, Boolean>();
	@Override
	
	/* ENABLE */
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		
		// Players already online at enable get the same off entry a join would give them.
		for(Player all:Bukkit.getServer().getOnlinePlayers()){
			enabled.put(all.getName(), false);
		}
		
	}
	
	@Override
	
	/* DISABLE */
	public void onDisable() {
	
	}
	
	@EventHandler
	
	/* RESET ON JOIN */
	public void onPlayerJoin(PlayerJoinEvent e) {
		// Each join resets the switch to off, so it does not carry over from an earlier session.
		enabled.put(e.getPlayer().getName(), false);
		
	}
	
	
	
	@EventHandler /* LAUNCH PROJECTILES */
	
	public void onPlayerInteract(PlayerInteractEvent e){
		// Only right-clicks on air fire; clicking a block does nothing here.
		if(enabled.get(e.getPlayer().getName()) && e.getAction() == Action.RIGHT_CLICK_AIR){
			
			/* SNOWBALL */
			
			if(e.getPlayer().getItemInHand().getType() == Material.DIAMOND_SPADE){
				
				Player player = e.getPlayer();
				
				Snowball snowball = player.launchProjectile(Snowball.class);
				
				snowball.setShooter(player);
			/* ARROW */	
			}else if(e.getPlayer().getItemInHand().getType() == Material.GOLD_SPADE){
				
				Player player = e.getPlayer();
				
				Arrow arrow = player.launchProjectile(Arrow.class);
				
				arrow.setShooter(player);
			}
				
		}
	}
	
	@EventHandler /* SNOWBALL MINIMUM DAMAGE */
	
	public void onEntityDamage(EntityDamageByEntityEvent e){
		// Only damage below 1.0 is changed, so 0.0 becomes 1.0 while 4.0 stays 4.0.
		if(e.getDamager() instanceof Snowball && e.getDamage() < 1.0){
			e.setDamage(1.0);
		}
	}
	
	@Override
	/* TOGGLE ITEMS */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("WaterGuns")){
			
			// A sender with no entry starts at true on first use; otherwise the stored value is
			// flipped.
			if(enabled.get(sender.getName()) != null){
				enabled.put(sender.getName(), !enabled.get(sender.getName()));
			}else{
				enabled.put(sender.getName(), true);
			}
			
			if(enabled.get(sender.getName())){
				sender.sendMessage(ChatColor.BLUE + "You can now use Water Guns!");
				getServer().getConsoleSender().sendMessage(ChatColor.BLUE + "[Water Guns] Enabled for " + sender.getName());
			}if(!enabled.get(sender.getName())){
				sender.sendMessage(ChatColor.BLUE + "You have disabled your Water Guns.");
				getServer().getConsoleSender().sendMessage(ChatColor.BLUE + "[Water Guns] Disabled for " + sender.getName());
			}
			// Returning true tells the server the command was handled, so no usage text is sent.
			return true;
		}
			
		return false;
		
		
	}
}
