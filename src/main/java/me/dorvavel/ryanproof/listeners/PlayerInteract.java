/*
 * Blocks interaction for any player found in RyanProof.arrested by cancelling the event and
 * telling that player in dark red; all other players pass untouched.
 */
package me.dorvavel.ryanproof.listeners;

import me.dorvavel.ryanproof.RyanProof;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteract implements Listener {
	
	public final RyanProof plugin;

    public PlayerInteract(RyanProof instance) {
        plugin = instance;
    }

    /**
     * A jailed player can't interact with the world until released.
     */
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
    	if (RyanProof.arrested.contains(event.getPlayer())) {
    		event.setCancelled(true);
    		event.getPlayer().sendMessage("§4You cannot do that while jailed.");
    	}
    }

}
