/*
 * Stores the sending player's current position as the config value jail_location, in the
 * "world|x|y|z|" form that Jail splits and parses. It overwrites any earlier value and saves at
 * once.
 */
package me.dorvavel.ryanproof.commands;

import me.dorvavel.ryanproof.RyanProof;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetJail implements CommandExecutor {

	public final RyanProof plugin;

	public SetJail(RyanProof instance) {
		plugin = instance;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Either the permission or op status is enough.
		if (sender.hasPermission("ryanproof.setjail") || sender.isOp()) {
			
			// Only a player has a location, so console senders stop here.
			if (!(sender instanceof Player)) {
				sender.sendMessage("This command can only be used in-game!");
				return true;
			}

			Player s = (Player) sender;

			//GETTING LOCATION
			Location loc = s.getLocation();
	
			String location = loc.getWorld().getName() + "|" + loc.getX() + "|" + loc.getY() + "|" + loc.getZ() + "|";
	
			//WORLD | X | Y | Z
	
			plugin.getConfig().set("jail_location", location);
			// Saving at once means Jail finds the location even before the plugin is restarted.
			plugin.saveConfig();
	
			sender.sendMessage("§3You have set the jail spawn location at your feet.");
		} else {
			sender.sendMessage("You do not have permission to send that command");
		}
		return true;
	}
}
