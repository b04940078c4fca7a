// Stand-in for the Bukkit server API, written for the Water Guns plug-ins; not Bukkit itself.
// It is also the host: a console server that loads one plug-in and reads console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Acts as the host: it loads one plug-in from plugin.yml and turns console lines into joins,
 * clicks, hits, ticks and commands for that plug-in. This is a concrete class here, whereas
 * Bukkit's Server is an interface.
 */
public class Server {
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final Map<String, Player> online = new LinkedHashMap<>();
	private Map<String, Map<String, Object>> commands;
	private Map<String, Map<String, Object>> permissions;
	private String name;
	private Class<?> main;
	private JavaPlugin plugin;

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.server = this;
	}

	/** Loads the plug-in jar named first, then runs console lines from standard input until stop. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.run(line);
		}
		server.run("stop");
	}

	/** Reads plugin.yml from the loader, creates the plug-in's main class and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		name = (String) description.get("name");
		commands = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
		permissions = (Map<String, Map<String, Object>>) description.getOrDefault("permissions", Map.of());
		main = loader.loadClass((String) description.get("main"));
		enable();
	}

	private void enable() throws Exception {
		plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
		pluginManager.plugins.put(name, plugin);
		plugin.onEnable();
		print(name + " enabled");
	}

	/** Runs one console line; what it or the plug-in throws is printed and the server goes on. */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
			case "join" -> {
				Player player = new Player(words[1]);
				online.put(player.getName(), player);
				print(player.getName() + " joined");
				pluginManager.callEvent(new PlayerJoinEvent(player));
			}
			case "op" -> player(words[1]).op = true;
			case "hold" -> player(words[1]).itemInHand = new ItemStack(Material.valueOf(words[2].toUpperCase()));
			case "click" -> pluginManager.callEvent(new PlayerInteractEvent(player(words[1]), Action.valueOf(words[2].toUpperCase())));
			case "hit" -> hit(player(words[1]), player(words[2]), Double.parseDouble(words[3]));
			case "tick" -> scheduler.tick(Integer.parseInt(words[1]));
			case "cmd" -> command(words[1].equals("console") ? console : player(words[1]), words[2], Arrays.copyOfRange(words, 3, words.length));
			case "reload" -> {
				plugin.onDisable();
				pluginManager.dropListeners();
				enable();
			}
			case "stop" -> {
				plugin.onDisable();
				print(name + " disabled");
			}
			case "" -> { }
			default -> print("lines: join NAME, op NAME, hold NAME MATERIAL, click NAME ACTION, hit NAME TARGET DAMAGE,"
					+ " tick N, cmd NAME|console LABEL [ARGS], reload, stop");
			}
		} catch (Exception e) {
			print("error: " + e);
		}
	}

	/** The sender runs /label: a command of plugin.yml goes to onCommand, and false sends its usage. */
	public void command(CommandSender sender, String label, String[] args) {
		// Unlike Bukkit, this never checks a command's permission from plugin.yml and ignores
		// aliases. It also sends the usage text as written, without putting the label in place of
		// <command>.
		for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
			if (command.getKey().equalsIgnoreCase(label)) {
				if (!plugin.onCommand(sender, new Command(command.getKey()), label, args)) {
					sender.sendMessage(String.valueOf(command.getValue().get("usage")));
				}
				return;
			}
		}
		sender.sendMessage("Unknown command");
	}

	private void hit(Player shooter, Player target, double damage) throws IllegalAccessException {
		if (shooter.launched.isEmpty()) {
			throw new IllegalStateException(shooter.getName() + " has nothing in the air");
		}
		Projectile projectile = shooter.launched.remove(0);
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(projectile, damage);
		pluginManager.callEvent(event);
		print(target.getName() + " takes " + event.getDamage() + " damage from " + shooter.getName() + "'s "
				+ projectile.getClass().getSimpleName());
	}

	private Player player(String name) {
		Player player = online.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	public boolean grantsByDefault(String node) {
		Map<String, Object> permission = permissions.get(node);
		return permission != null && Boolean.TRUE.equals(permission.get("default"));
	}

	public void print(String line) {
		out.println(line);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return online.values();
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}
}
