package org.bukkit.event;

/** Stand-in for the Bukkit API's listener mark: its @EventHandler methods get the events. */
public interface Listener {
}
