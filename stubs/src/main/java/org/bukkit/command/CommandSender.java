package org.bukkit.command;

/** Stand-in for whoever sends a command in the Bukkit API: a player or the console. */
public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String name);

	boolean isOp();
}
