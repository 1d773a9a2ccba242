/*
 * Plugin entry point that wires up the rest of the code on enable. It registers the four listeners
 * and the four command executors, writes the default config only when no config.yml exists yet,
 * and starts an update check. Commands and listeners share state in two ways: the static arrested
 * and watch player lists, and the plugin config, which persists per-player flags keyed by UUID.
 */
package me.dorvavel.ryanproof;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

import me.dorvavel.ryanproof.commands.CommandWatcher;
import me.dorvavel.ryanproof.commands.Jail;
import me.dorvavel.ryanproof.commands.RyanProofCommand;
import me.dorvavel.ryanproof.commands.SetJail;
import me.dorvavel.ryanproof.listeners.DispenserClick;
import me.dorvavel.ryanproof.listeners.PlayerCommand;
import me.dorvavel.ryanproof.listeners.PlayerInteract;
import me.dorvavel.ryanproof.listeners.PlayerJoin;

import net.gravitydevelopment.updater.Updater;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class RyanProof extends JavaPlugin {	

    public static final Logger log = Logger.getLogger("Minecraft");
    
    /**
     * Players currently jailed in memory; Jail adds and removes entries, and PlayerJoin re-adds
     * them from the config flag.
     */
    public static ArrayList<Player> arrested = new ArrayList<Player>();
    /**
     * Players listening to commands; CommandWatcher toggles entries, and PlayerJoin restores them
     * from the config.
     */
    public static ArrayList<Player> watch = new ArrayList<Player>();
    
    /**
     * Listeners are built when the plugin object is constructed, each holding this instance, and
     * are only registered later in onEnable.
     */
    public PlayerJoin joinlistener = new PlayerJoin(this);
    public PlayerInteract interactlistener = new PlayerInteract(this);
    public PlayerCommand commandlistener = new PlayerCommand(this);
    public DispenserClick dispenserlistener = new DispenserClick(this);

    public void onEnable() {
                   
        log.info("RyanProof v" + this.getDescription().getVersion() + " is now enabling.");
        
        //Listeners
        this.getServer().getPluginManager().registerEvents(joinlistener, this);
        this.getServer().getPluginManager().registerEvents(interactlistener, this);
        this.getServer().getPluginManager().registerEvents(commandlistener, this);
        this.getServer().getPluginManager().registerEvents(dispenserlistener, this);
        
        //Commands
        getCommand("cw").setExecutor(new CommandWatcher(this));
        getCommand("rp").setExecutor(new RyanProofCommand(this));
        getCommand("setjail").setExecutor(new SetJail(this));
        getCommand("jail").setExecutor(new Jail(this));
        
        log.info("We are go!");
        
        //Generate/Load default config
        File config = new File(this.getDataFolder() + File.separator + "config.yml");
        // Defaults are copied only when the file is absent, so an existing config.yml keeps the
        // admin's edited values.
        if (!config.exists()) {
        	this.getConfig().options().copyDefaults(true);
	        this.saveConfig();
        }
        
        //Check for updates
        new Updater(this, 43638, this.getFile(), Updater.UpdateType.DEFAULT, false);
    }
    
    public void onDisable() {
        log.info("Disabled.");
    }
    
/**
 * Builds a new string with each '&' swapped for the section sign that chat uses for colour codes,
 * so "&cHi" becomes "§cHi".
 */
public String colorize(String msg) {
		
		String coloredMsg = "";
	
		for (int i = 0; i < msg.length(); i++) {
			if (msg.charAt(i) == '&') coloredMsg += '§';
			else coloredMsg += msg.charAt(i);
		}
		
		return coloredMsg;
	}

	/**
	 * Unlike onEnable, this copies defaults and saves with no check for an existing file.
	 */
	public void loadConfig() {
		this.getConfig().options().copyDefaults(true);
        this.saveConfig();
	}
	
}
