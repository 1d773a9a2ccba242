package org.bukkit.event.block;

import org.bukkit.event.Event;

/** Stand-in for the Bukkit API's event of a dispenser firing. */
public class BlockDispenseEvent extends Event {
}
