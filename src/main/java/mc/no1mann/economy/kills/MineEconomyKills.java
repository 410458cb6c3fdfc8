/*
 * Plugin entry point that sets up the kill-reward feature when enabled and saves YAML files when
 * disabled. The logger is set first because the MobListener constructor copies the static logger.
 * The YAML files are loaded before the "config" file is passed on.
 */
package mc.no1mann.economy.kills;

import java.util.logging.Logger;

import mc.no1mann.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class MineEconomyKills extends JavaPlugin implements Listener{
	
	public static String name = "MineEconomyKills";
	public static String version = "v1.0";
	public String messageStart = ChatColor.DARK_RED + "[" + ChatColor.DARK_GREEN + name + ChatColor.DARK_RED + "] " + ChatColor.WHITE;
	public Economy econ;
	public static Logger logger;
	public YAMLManager yaml;
	
	public MobListener ml;
	
	@Override
	public void onEnable() {
		logger = getLogger();
		econ = new Economy();
		yaml = new YAMLManager(this);
		yaml.loadYamls();
		// The listener registers itself for events inside its constructor and parses the kill
		// message there.
		ml = new MobListener(this, yaml.getYAML("config"), econ);
		this.getServer().getPluginManager().registerEvents(this, this);
		logger.info(name + " " + version + " has been Successfully Enabled!");
	}

	@Override
	public void onDisable() {
		// Relies on yaml having been created in onEnable.
		yaml.saveYamls();
		logger.info(name + " " + version + " has been Successfully Disabled!");
	}

}
