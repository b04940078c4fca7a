package io.github.ixnelin.WaterGuns;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

	@Override
    public void onEnable() {  // Loads plugin
        getServer().getPluginManager().registerEvents(new Events(), this); // Registers events class
        for (Player  all: Bukkit.getServer().getOnlinePlayers()) { // For every player on server
            References.enabled.put(all.getName(), false); // Sets it to default = disabled
            References.delayed.put(all.getName(), false); // Sets it to default = not delayed
            References.delay.put(all.getName(), 3.0); // Sets it to default = 3 ticks
            References.damage.put(all.getName(), 1); // Sets it to default = 1 HP
        }
    }

	@Override
    public void onDisable() {  // Unloads plugin
    }

	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

        if (cmd.getName().equalsIgnoreCase("WaterGuns")) { // If the player has entered our command
        	if (!sender.hasPermission("WG.main")) { // If sender does not have general permission
        		sender.sendMessage(ChatColor.DARK_RED + "You dont have permission to do that command."); // Message user
        		return true;
        	}
            if (args.length == 0) { // If no arguments are supplied
                if (References.enabled.get(sender.getName()) != null) { // And enabled is not null
                    References.enabled.put(sender.getName(), !References.enabled.get(sender.getName())); // Toggle enabled
                } else { // If enabled is null for playername
                    References.enabled.put(sender.getName(), true); // Set it to true
                }
                if (References.enabled.get(sender.getName())) { // If enabled state for playername
                    sender.sendMessage(ChatColor.BLUE + "You can now use Water Guns!"); // Tell player they are enabled
                    getServer().getConsoleSender().sendMessage(ChatColor.BLUE + "[Water Guns] Enabled for " + sender.getName()); // Message console
                }
                if (!References.enabled.get(sender.getName())) { // If disabled state for playername
                    sender.sendMessage(ChatColor.BLUE + "You have disabled your Water Guns."); // Tell player disabled
                    getServer().getConsoleSender().sendMessage(ChatColor.BLUE + "[Water Guns] Disabled for " + sender.getName()); // Message console
                }
                return true;
            } else { // Arguments have been supplied
                if (args[0].equalsIgnoreCase("delay")) { // If first argument is delay
                    if (sender.hasPermission("WG.delay")) { // If sender has delay permission
                        if (args.length == 2) { // If a second argument has been specified
                            if (Functions.isNumeric(args[1])) { // And it is a numeric value
                                References.delay.put(sender.getName(), Double.parseDouble(args[1]) * 20); // Set their delay to it
                                sender.sendMessage(ChatColor.BLUE + "Delay now " + args[1] + "s"); // Let them know
                                return true;
                            } else { // If second argument is not numeric
                                sender.sendMessage(ChatColor.RED + "Invalid Number: " + args[1]); // Let them know
                                return true;
                            }
                        } else { // If a second argument has not been specified
                            sender.sendMessage(ChatColor.RED + "Usage: /waterguns delay <delay>"); // Show them correct usage
                            return true;
                        }
                    } else {
                        sender.sendMessage(ChatColor.DARK_RED + "You don't have permission to do that command.");
                        return true;
                    }
                } else if (args[0].equalsIgnoreCase("damage")) {// If first argument is damage
                    if (sender.hasPermission("WG.damage")) { // If sender has damage permission
                        if (args.length == 2) { // If second argument has been specified
                            if (Functions.isWholeNumber(args[1])) { // And it is a whole number
                                References.damage.put(sender.getName(), Integer.parseInt(args[1])); // Set their damage to it
                                sender.sendMessage(ChatColor.BLUE + "Damage now " + args[1] + " HP"); // Let them know
                                return true;
                            } else { // If second argument is not numeric
                                sender.sendMessage(ChatColor.RED + "Invalid Number: " + args[1]); // Let them know
                                return true;
                            }
                        } else { // If second argument has not been specified
                            sender.sendMessage(ChatColor.RED + "Usage: /waterguns damage <HP>"); // Show them correct usage
                            return true;
                        }
                    } else {
                        sender.sendMessage(ChatColor.DARK_RED + "You don't have permission to do that command.");
                        return true;
                    }
                } else if (args[0].equalsIgnoreCase("spam")) { // If first argument is spam
                    if (sender.hasPermission("WG.spam")) { // If sender has spam permission
                        if (args.length == 2) { // If second argument has been specified
                            References.delayed.put(sender.getName(), false); // Sets the players delay to false
                            if (Functions.isWholeNumber(args[1])) { // And is a whole number
                                if (!(sender instanceof Player)) { // The console has no snowballs to throw
                                    sender.sendMessage(ChatColor.RED + "Only players can spam snowballs."); // Let them know
                                    return true;
                                }
                                for (int i = 1; i < Integer.parseInt(args[1]) + 1; i++) { // Loop from 1 to supplied number
                                    Functions.launchProjectile((Player) sender, Snowball.class); // Launch a snowball
                                }
                                return true;
                            } else { // If second argument is not numeric
                                sender.sendMessage(ChatColor.RED + "Invalid Number: " + args[1]); // Let them know
                                return true;
                            }
                        } else { // If second argument has not been specified
                            sender.sendMessage(ChatColor.RED + "Usage: /waterguns spam <Snowball Amount>"); // Show them correct usage
                            return true;
                        }
                    } else {
                        sender.sendMessage(ChatColor.DARK_RED + "You don't have permission to do that command.");
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
