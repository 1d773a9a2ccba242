/*
 * Unlike a Bukkit server, this one runs a single world named world and a single plug-in, loaded
 * from the plugin.yml its class loader finds, and acts only on text lines: join, move, interact
 * and dispense simulate players and blocks, console runs a command as an all-permitted console,
 * and any other line is a player name followed by a command. Every message is printed with its
 * receiver's name in brackets.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for a Minecraft server: it feeds a plug-in lines of input, as the README says. */
public class Server {
	private final Map<String, Player> players = new HashMap<>();
	private final World world = new World("world");
	private final PluginManager pluginManager = new PluginManager();
	private final PrintStream out;
	private final JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println("[console] " + message);
		}

		public boolean hasPermission(String name) {
			return true;
		}

		public boolean isOp() {
			return true;
		}
	};

	/** Enables the plug-in that the loader holds, with its data in folder/plugins. */
	public Server(File folder, ClassLoader loader, File file, PrintStream out) throws ReflectiveOperationException {
		Bukkit.server = this;
		this.out = out;
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()), file);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		File jar = new File(args[0]);
		Server server = new Server(new File("."), new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()), jar, System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.handle(line);
		}
		server.stop();
	}

	public void handle(String line) {
		String[] words = line.trim().split(" +");
		switch (words[0]) {
		case "join":
			Player player = new Player(words[1], words.length > 2 && words[2].equals("op"), new Location(world, 0, 64, 0), out);
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
			break;
		case "move":
			players.get(words[1]).teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
			break;
		case "interact":
			report(line, pluginManager.callEvent(new PlayerInteractEvent(players.get(words[1]))));
			break;
		case "dispense":
			report(line, pluginManager.callEvent(new BlockDispenseEvent()));
			break;
		case "console":
			dispatch(console, line.substring(line.indexOf('/')));
			break;
		default:
			String message = line.substring(line.indexOf('/'));
			if (!pluginManager.callEvent(new PlayerCommandPreprocessEvent(players.get(words[0]), message)).isCancelled()) {
				dispatch(players.get(words[0]), message);
			}
		}
	}

	private void report(String line, Event event) {
		out.println(line + (event.isCancelled() ? ": cancelled" : ": not cancelled"));
	}

	private void dispatch(CommandSender sender, String message) {
		String[] words = message.substring(1).split(" +");
		Command command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command.");
			Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not run " + message, e);
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
