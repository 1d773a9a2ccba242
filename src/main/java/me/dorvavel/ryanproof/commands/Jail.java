/*
 * Handles /jail <player>, which flips the named online player between jailed and released. Jailing
 * saves the player's current spot as "world|x|y|z|" under "jailed.<uuid>_back", teleports them to
 * the jail_location written by SetJail, sets "jailed.<uuid>" to "yes" and adds them to the
 * arrested list. Releasing reads the saved spot back, teleports there and clears the flag. Both
 * locations must exist in the config, in that pipe-separated format, before the parsing steps run.
 */
package me.dorvavel.ryanproof.commands;

import me.dorvavel.ryanproof.RyanProof;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Jail implements CommandExecutor  {


	public final RyanProof plugin;

	public Jail(RyanProof instance) {
        plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Access is refused only when the sender has neither the permission nor op.
		if (!sender.hasPermission("ryanproof.jail") && !sender.isOp()) {
			sender.sendMessage("§4Access denied.");
		} else {
			
			//Check if the jail spawn has actually been set.
			if (plugin.getConfig().getString("jail_location") == null) {
				sender.sendMessage("§4The jail spawn has not been set. Please contact a admin.");
				return true;
			}
			
			//Check if the correct number of arguments have been given.
			if (args.length == 0) {
				sender.sendMessage("§4The correct way to use that command is /jail <player>.");
				return true;
			}
			
			if (args.length > 1) {
				sender.sendMessage("§4The correct way to use that command is /jail <player>.");
				return true;
			}

			//GET PLAYER OBJECT WE WANT TO JAIL
			@SuppressWarnings("deprecation")
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if (target == null) {
				sender.sendMessage("§4That player is not online.");
				return true;
			}

			//CHECKING IF PREVOUSLY JAILED
			if ("yes".equals(plugin.getConfig().getString("jailed." + target.getUniqueId()))) {
	
				// The back location exists here because it was saved when this player was jailed.
				String backLocation = plugin.getConfig().getString("jailed." + target.getUniqueId() + "_back");
				// split takes a regex, so the pipe is escaped; the trailing empty piece is
				// dropped, so "world|1.5|64.0|-3.2|" gives four parts.
				String[] parts = backLocation.split("\\|");
	
				World world = Bukkit.getWorld(parts[0]);
				double x = Double.parseDouble(parts[1]);
				double y = Double.parseDouble(parts[2]);
				double z = Double.parseDouble(parts[3]);
	
				Location finalloc = new Location(world, x, y, z);
				
				
				//FINALY TELEPORT THE PLAYER
				
				target.teleport(finalloc);
				target.sendMessage("§7You have been released from jail.");
				RyanProof.arrested.remove(target);
				// Only the flag is cleared; the "_back" entry stays until the next jailing
				// overwrites it.
				plugin.getConfig().set("jailed." + target.getUniqueId(), null);
				plugin.saveConfig();
				sender.sendMessage("§7You released §8" + target.getName() + "§7 from the slammer.");
				
				
			} else {
				//GETTING LOCATION
				Location loc = target.getLocation();
				// The trailing "|" is harmless because split drops the empty last piece when this
				// is read back.
				String location = loc.getWorld().getName() + "|" + loc.getX() + "|" + loc.getY() + "|" + loc.getZ() + "|";
				// Saved before the teleport so it records where the player stood, not the jail.
				plugin.getConfig().set("jailed." + target.getUniqueId() + "_back", location);
				plugin.saveConfig();
				//WORLD | X | Y | Z
	
				//TELEPORTING ...
	
				String jailLocation = plugin.getConfig().getString("jail_location");
				String[] parts = jailLocation.split("\\|");
	
				World world = Bukkit.getWorld(parts[0]);
				double x = Double.parseDouble(parts[1]);
				double y = Double.parseDouble(parts[2]);
				double z = Double.parseDouble(parts[3]);
	
				Location finalloc = new Location(world, x, y, z);
				
				target.teleport(finalloc);
				target.sendMessage("§7You have been jailed.");
				// Added to the static list as well as the config, so PlayerJoin can rebuild the
				// list after a rejoin.
				RyanProof.arrested.add(target);
				plugin.getConfig().set("jailed." + target.getUniqueId(), "yes");
				plugin.saveConfig();
				sender.sendMessage("§7You sent §8" + target.getName() + "§7 to the slammer.");
			}
		}
		
		return true;
	}
}
