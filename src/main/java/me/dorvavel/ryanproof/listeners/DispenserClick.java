/*
 * Cancels every block dispense event while the config value disable-dispensers is true.
 */
package me.dorvavel.ryanproof.listeners;

import me.dorvavel.ryanproof.RyanProof;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDispenseEvent;

public class DispenserClick implements Listener {
	
	public final RyanProof plugin;

    public DispenserClick(RyanProof instance) {
        plugin = instance;
    }

    @EventHandler
	public void onBlockDispense(BlockDispenseEvent event){
    	// The setting is read on each event, so a changed in-memory config takes effect without
    	// re-registering.
    	if(plugin.getConfig().getBoolean("disable-dispensers")){
    		event.setCancelled(true);
    	}
	}

}
