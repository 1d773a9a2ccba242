/*
 * Prints the plugin version and a list of the commands to any sender. It makes no permission check
 * and always returns true, so Bukkit never shows a usage message.
 */
package me.dorvavel.ryanproof.commands;

import me.dorvavel.ryanproof.RyanProof;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class RyanProofCommand implements CommandExecutor {
	
	public final RyanProof plugin;

	public RyanProofCommand(RyanProof instance) {
		plugin = instance;
		
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		sender.sendMessage("§9RyanProof verison " + plugin.getDescription().getVersion());
		// The §m code strikes through the dashes to draw a horizontal rule.
		sender.sendMessage("§6§m----------------------------------------------------");
		sender.sendMessage("§eType §c/rp §eto see this command list!");
		sender.sendMessage("§eType §c/cw §eto listen in on player commands.");
		sender.sendMessage("§eType §c/jail [PlayerName] §eto jail/unjail a player.");
		sender.sendMessage("§eType §c/setjail §eto set the server jail.");
		
		return true;
	}
}
