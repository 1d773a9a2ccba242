package org.bukkit.event;

/** Stand-in for an event of the Bukkit API, with the flag of the cancellable ones. */
public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
