package net.gravitydevelopment.updater;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Updater library: it contacts nothing, as no update server is reachable. */
public class Updater {
	public enum UpdateType {
		DEFAULT
	}

	public Updater(JavaPlugin plugin, int id, File file, UpdateType type, boolean announce) {
		Logger.getLogger("Minecraft").info("[Updater] No update server is reachable here: " + plugin.getDescription().getName() + " v"
				+ plugin.getDescription().getVersion() + " (project " + id + ") is not checked.");
	}
}
