/*
 * Relays the raw text of each player command, caught before it runs, to the players held in
 * RyanProof.watch, as §7 followed by the sender's name and the line.
 */
package me.dorvavel.ryanproof.listeners;

import me.dorvavel.ryanproof.RyanProof;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PlayerCommand implements Listener {
	
	public final RyanProof plugin;

    public PlayerCommand(RyanProof instance) {
        plugin = instance;
    }

    /**
     * Every player listening through /cw hears the command line, but not their own.
     */
    @EventHandler
    public void onPlayerCommand(PlayerCommandPreprocessEvent event) {
    	for (Player p : RyanProof.watch) {
    		// An identity comparison, so the sender is skipped only when watch holds the same
    		// Player object that the event carries.
    		if (p != event.getPlayer()) {
    			p.sendMessage("§7" + event.getPlayer().getName() + ": " + event.getMessage());
    		}
    	}
    }

}
