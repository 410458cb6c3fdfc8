// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	Server server;
	File dataFolder;

	public Logger getLogger() {
		return Logger.getLogger(getClass().getSimpleName());
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	// Copies a file of the jar into the data folder, unless it is there
	public void saveResource(String resourcePath, boolean replace) {
		dataFolder.mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/" + resourcePath)) {
			Files.copy(in, new File(dataFolder, resourcePath).toPath());
		} catch (IOException e) {
			getLogger().severe("Could not save " + resourcePath + ": " + e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
