/*
 * Runs when a player joins. It optionally sends a notice naming the plugin version, then rebuilds
 * the player's entries in the static arrested and watch lists from the "yes" flags that Jail and
 * CommandWatcher store per UUID.
 */
package me.dorvavel.ryanproof.listeners;

import me.dorvavel.ryanproof.RyanProof;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
	
	public final RyanProof plugin;

    public PlayerJoin(RyanProof instance) {
        plugin = instance;
    }
    
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerJoin(PlayerJoinEvent event) {
        final Player p = event.getPlayer();
    	
        // The notice is sent only when enable-motd is true in the config.
        if (plugin.getConfig().getBoolean("enable-motd")) {
        	p.sendMessage(ChatColor.RED + "This server is protected by RyanProof version " + ChatColor.DARK_RED + plugin.getDescription().getVersion() + ChatColor.RED + ".");
        }
        
        // Comparing from the literal side handles a missing key, where getString gives null.
        if ("yes".equals(plugin.getConfig().getString("jailed." + p.getUniqueId()))) {
    		// Rebuilding is needed because the lists hold Player objects, which do not survive a
    		// rejoin or restart.
    		RyanProof.arrested.add(p);
    	}

    	if ("yes".equals(plugin.getConfig().getString("watcher." + p.getUniqueId()))) {
    		RyanProof.watch.add(p);
    	}

    }
    
}
