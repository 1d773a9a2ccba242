/*
 * Toggles whether the sending player is in the static watch list. The choice is persisted as
 * "watcher.<uuid>" so PlayerJoin can restore it after a rejoin.
 */
package me.dorvavel.ryanproof.commands;

import me.dorvavel.ryanproof.RyanProof;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandWatcher implements CommandExecutor {
	
	public final RyanProof plugin;

	public CommandWatcher(RyanProof instance) {
		plugin = instance;
		
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (sender.hasPermission("ryanproof.commandwatcher")) {
		
			if (sender instanceof Player) {
				
				Player p = (Player) sender;
				
				// Membership in the in-memory list decides the toggle direction; the config entry
				// is then written to match it.
				if (RyanProof.watch.contains(p)) {
		
					p.sendMessage(ChatColor.DARK_AQUA + "You are no longer listening to commands.");
					RyanProof.watch.remove(p);
					// Setting the key to null deletes it, so PlayerJoin no longer finds "yes".
					plugin.getConfig().set("watcher." + p.getUniqueId(), null);
					plugin.saveConfig();
				
				} else {
			
					RyanProof.watch.add(p);
					plugin.getConfig().set("watcher." + p.getUniqueId(), "yes");
					plugin.saveConfig();
					p.sendMessage(ChatColor.DARK_AQUA + "You are now listening to commands.");
			
				}
					
			} else {
				sender.sendMessage("Please preform this command as a player.");
			}
			
			return true;
		
		} else {
			sender.sendMessage(ChatColor.DARK_RED + "You do not have permission to send that command.");
			// Returning false makes Bukkit also show the command's usage text.
			return false;
		}
	}
}
