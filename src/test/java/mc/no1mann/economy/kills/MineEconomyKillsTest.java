/*
 * Each test loads the plugin through StandInServer into a temporary plugins folder, may write
 * config.yml before onEnable, then fires EntityDeathEvents killed by steve and checks his Economy
 * balance and the messages his Human recorded.
 */
package mc.no1mann.economy.kills;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mc.no1mann.economy.Economy;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.StandInServer;
import org.bukkit.plugin.java.StandInServer.Human;
import org.bukkit.plugin.java.StandInServer.Living;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class MineEconomyKillsTest {
	
	static final String PREFIX = "\u00a74[\u00a72MineEconomyKills\u00a74] \u00a7f";
	static final String MOBS = "\nzombie: {Enabled: true, MinAmount: 7, MaxAmount: 7}\ncow: {Enabled: false}";
	
	@TempDir
	File plugins;
	JavaPlugin plugin;
	/**
	 * Named after this test instance's toString, so the balance that Economy keeps statically by
	 * name belongs to this instance.
	 */
	Human steve = new Human(toString(), null, new ArrayList<>());
	
	// Writes config.yml as an admin does, unless null
	void enable(String config) throws Exception {
		plugin = StandInServer.load(plugins);
		// A file written here exists before onEnable, so the bundled default is not copied over
		// it.
		if (config != null) {
			plugin.getDataFolder().mkdirs();
			Files.writeString(config().toPath(), config);
		}
		plugin.onEnable();
	}
	
	File config() {
		return new File(plugin.getDataFolder(), "config.yml");
	}
	
	double kill(LivingEntity entity) {
		plugin.getServer().getPluginManager().callEvent(new EntityDeathEvent(entity));
		return new Economy().getMoney(steve);
	}
	
	@Test
	public void enableWritesDefaultConfigAndPays() throws Exception {
		enable(null);
		assertTrue(config().exists());
		double amount = kill(new Living("Magma Cube", steve));
		assertTrue(amount >= 2 && amount < 5);
		// The message shows the amount rounded to cents, e.g. 3.14159 gives Math.round(314.159) /
		// 100.0 = 3.14.
		assertEquals(List.of(PREFIX + "You killed a Magma Cube and earned $" + Math.round(amount * 100) / 100.0 + "!"), steve.messages());
	}
	
	@Test
	public void messageOffStillPaysAndDisableWritesConfigBack() throws Exception {
		enable("EnableMessage: false" + MOBS);
		assertEquals(7, kill(new Living("Zombie", steve)));
		assertEquals(List.of(), steve.messages());
		// Deleting the file first shows that onDisable writes back the settings held in memory.
		config().delete();
		plugin.onDisable();
		assertTrue(Files.readString(config().toPath()).contains("MaxAmount: 7"));
	}
	
	@Test
	public void equalBoundsPayExactlyDisabledZeroAmountFirst() throws Exception {
		enable("EnableMessage: true\nMessage: '<amount> for <mob>'" + MOBS + "\ncavespider: {Enabled: true, MinAmount: 1, MaxAmount: 1.5}");
		kill(new Living("Zombie", steve));
		// Cow is disabled, so the balance stays at the zombie's 7 and only one message is sent.
		assertEquals(7, kill(new Living("Cow", steve)));
		assertEquals(List.of(PREFIX + "$7.0 for Zombie"), steve.messages());
		// "Cave Spider" must match key cavespider, paying 1 to 1.5, so the total falls between 8
		// and 8.5, within 0.25 of 8.25.
		assertEquals(8.25, kill(new Living("Cave Spider", steve)), 0.25);
	}
	
	@Test
	public void unlistedMobNoKillerAndPlayerDeathPayNothing() throws Exception {
		enable(null);
		kill(new Living("Zombiee", steve));
		kill(new Living("Zombie", null));
		assertEquals(0, kill(new Human("Zombie", steve, new ArrayList<>())));
		assertEquals(List.of(), steve.messages());
	}

}
