package org.bukkit.event;

/** Stand-in for the Bukkit API's handler priorities, in the order they run. */
public enum EventPriority {
	NORMAL, HIGHEST
}
