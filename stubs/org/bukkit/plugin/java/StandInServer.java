// Stand-in for the Minecraft server: loads the plugin that plugin.yml names and reads kills from input.
package org.bukkit.plugin.java;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import mc.no1mann.economy.Economy;

import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
	private final List<Listener> listeners = new ArrayList<>();

	public static JavaPlugin load(File pluginsFolder) throws Exception {
		Map<String, String> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
		plugin.server = new StandInServer();
		plugin.dataFolder = new File(pluginsFolder, description.get("name"));
		return plugin;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored here; Bukkit ties each listener to its plugin.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			// Only public handlers are found and priorities are ignored, unlike Bukkit.
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						// A handler's exception stops the event here, while Bukkit logs it and
						// calls the remaining handlers.
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = load(new File("plugins"));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] kill = in.nextLine().trim().split(" ", 2);
			if (kill.length == 2) {
				Human player = new Human(kill[0], null, new ArrayList<>());
				plugin.getServer().getPluginManager().callEvent(new EntityDeathEvent(new Living(kill[1], player)));
				System.out.println(kill[0] + "'s balance: " + new Economy().getMoney(player));
			}
		}
		plugin.onDisable();
	}

	public record Living(String getName, Player getKiller) implements LivingEntity {
	}

	public record Human(String getName, Player getKiller, List<String> messages) implements Player {
		public void sendMessage(String message) {
			messages.add(message);
			System.out.println("[to " + getName + "] " + message);
		}
	}
}
