/*
 * Loads config.yml into a name-keyed map, first copying the jar's default when the file is absent,
 * and writes each entry back as <name>.yml. getYAML gives null for any name before loadYamls has
 * run.
 */
package mc.no1mann.economy.kills;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class YAMLManager {
	
	public MineEconomyKills mek;
	public HashMap<String, FileConfiguration> yamls = new HashMap<>();
	
	public YAMLManager(MineEconomyKills mek) {
		this.mek = mek;
	}
	
	public void loadYamls() {
		File file = new File(mek.getDataFolder(), "config.yml");
		if (!file.exists()) {
			mek.saveResource("config.yml", false);
		}
		yamls.put("config", YamlConfiguration.loadConfiguration(file));
	}
	
	public FileConfiguration getYAML(String name) {
		return yamls.get(name);
	}
	
	public void saveYamls() {
		for (String name : yamls.keySet()) {
			try {
				yamls.get(name).save(new File(mek.getDataFolder(), name + ".yml"));
			} catch (IOException e) {
				// One failed save is logged, and the loop goes on to the other files.
				MineEconomyKills.logger.severe("Could not save " + name + ".yml: " + e);
			}
		}
	}

}
