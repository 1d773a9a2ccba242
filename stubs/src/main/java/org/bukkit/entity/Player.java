package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

/** Stand-in for a player of the Bukkit API: ops hold every permission, others none. */
public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private final PrintStream out;
	private Location location;

	public Player(String name, boolean op, Location location, PrintStream out) {
		this.name = name;
		this.op = op;
		this.location = location;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		// Derived from the name alone, so the same name keeps the same id on every start; Bukkit
		// takes it from the player's account.
		return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
		sendMessage("now at " + location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ());
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String name) {
		return op;
	}

	public boolean isOp() {
		return op;
	}
}
