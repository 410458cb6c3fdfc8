/*
 * Pays players money for killing listed non-player entities and sends them a templated message.
 * Per-mob config keys "<mob>.Enabled", "<mob>.MinAmount" and "<mob>.MaxAmount" set the reward
 * range. The "EnableMessage" and "Message" keys control the text. The constructor parses the
 * message template once into beg, mid and end, and sets isMob and isEnd. killMessage then reads
 * that state on every kill to rebuild the text around the mob name and the amount.
 */
package mc.no1mann.economy.kills;

import java.util.Random;
import java.util.logging.Logger;

import mc.no1mann.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class MobListener implements Listener{
	
	public String name = MineEconomyKills.name;
	public String version = MineEconomyKills.version;
	
	/**
	 * Entries are lowercase with no spaces; they are matched against entity names with spaces
	 * removed and also serve as config section names.
	 */
	public String[] mobList = {"bat","chicken","cow","mooshroom","pig","rabbit","sheep","squid","villager",
		"cavespider","enderman","spider","zombiepigman",
		"blaze","chickenjockey","creeper","elderguardian","endermite","ghast","guardian","killerbunny","magmacube","silverfish","skeleton","slime","spiderjockey","witch","witherskeleton","zombie","zombievillager",
		"donkey", "horse", "mule", "ocelot","wolf",
		"irongolem","snowgolem",
		"enderdragon","wither","giant"};
	
	/**
	 * These pieces are built by appending during the single parse in the constructor.
	 */
	public String beg = "";
	public String mid = "";
	public String end = "";
	
	public String moneySymbol;
	
	/**
	 * True when <mob> appears before <amount> in the template, which fixes the order of the pieces
	 * in killMessage.
	 */
	boolean isMob = false;
	/**
	 * False when the second placeholder closes the message, so killMessage adds no tail.
	 */
	boolean isEnd = true;
	
	public String messageStart = ChatColor.DARK_RED + "[" + ChatColor.DARK_GREEN + name + ChatColor.DARK_RED + "] " + ChatColor.WHITE;
	
	public Economy econ;
	public FileConfiguration config;
	public Logger logger;
	
	public MobListener(MineEconomyKills mek, FileConfiguration f, Economy e) {
		econ = e;
		config = f;
		logger = MineEconomyKills.logger;
		mek.getServer().getPluginManager().registerEvents(this, mek);
		parseKillMessage();
	}
	
	@EventHandler
	public void onMobKill (EntityDeathEvent e) {
		if (e.getEntity().getKiller() instanceof Player) {
			if (!(e.getEntity() instanceof Player)) {
				Player p = e.getEntity().getKiller();
				LivingEntity le = e.getEntity();
				for (String s : mobList) {
					// The entity's name must equal an enabled list entry, ignoring case and spaces,
					// for the kill to pay out.
					if (s.equalsIgnoreCase(le.getName().replace(" ", "")) && config.getBoolean(s + ".Enabled")) {
						// The entry here is already known to be enabled, so the configured bounds
						// are returned rather than the fallback of 0.
						double minAmount = getMinAmount(s);
						double maxAmount = getMaxAmount(s);
						double amount = 0;
						// Equal bounds pay exactly that amount.
						if (maxAmount == minAmount) {
							amount = maxAmount;
						} else {
							Random r = new Random();
							// With min 2 and max 5, this gives a value in [2, 5).
							amount = r.nextDouble() * (maxAmount-minAmount) + minAmount;
						}
						// The unrounded amount is credited; only the message shows the value after
						// econ.round(amount, 2).
						econ.addMoney(p, amount);
						killMessage(p, amount, le.getName());
					}
				}
			}
		}
	}
	
	/**
	 * Returns the MinAmount for a listed, enabled mob, or 0 otherwise; the config key uses the
	 * argument's own casing.
	 */
	public double getMinAmount(String mob) {
		for (String s : mobList) {
			if (mob.equalsIgnoreCase(s.toLowerCase())) {
				if (config.getBoolean(mob + ".Enabled")) {
					return config.getDouble(mob + ".MinAmount");
				}
			}
		}
		return 0;
	}
	
	public double getMaxAmount(String mob) {
		for (String s : mobList) {
			if (mob.equalsIgnoreCase(s.toLowerCase())) {
				if (config.getBoolean(mob + ".Enabled")) {
					return config.getDouble(mob + ".MaxAmount");
				}
			}
		}
		return 0;
	}
	
	// Splits the configured message around its <amount> (8 chars) and <mob> (5 chars) placeholders
	private void parseKillMessage() {
		moneySymbol = econ.getMoneySymbol();
		if (config.getBoolean("EnableMessage")) {
			String message = config.getString("Message");
			isMob = false;
			int currentIndex = 0;
			
			// Finds the first placeholder, copies the text before it into beg and skips the full
			// placeholder length. For "You killed <mob> for <amount>!", beg is "You killed " and
			// currentIndex becomes 16.
			for (int i = 0; i < message.length(); i++) {
				if (message.charAt(i) == '<') {
					if (message.charAt(i+1) == 'a') {
						currentIndex = i+8;
						for (int y = 0; y < i; y++) {
							beg = beg + message.charAt(y);
						}
						break;
					} else if (message.charAt(i+1) == 'm') {
						currentIndex = i+5;
						for (int y = 0; y < i; y++) {
							beg = beg + message.charAt(y);
						}
						isMob = true;
						break;
					}
				}
			}
			
			// Continuing that example, mid becomes " for " and currentIndex moves past <amount> to
			// 29.
			for (int i = currentIndex; i < message.length(); i++) {
				if (message.charAt(i) == '<') {
					if (message.charAt(i+1) == 'a') {
						for (int y = currentIndex; y < i; y++) {
							mid = mid + message.charAt(y);
						}
						currentIndex = i+8;
						break;
					} else if (message.charAt(i+1) == 'm') {
						for (int y = currentIndex; y < i; y++) {
							mid = mid + message.charAt(y);
						}
						currentIndex = i+5;
						break;
					}
				}
			}
			
			// In the example the message length is 30, so end becomes "!" and isEnd stays true.
			if (currentIndex == message.length()) {
				isEnd = false;
				return;
			} else {
				isEnd = true;
				for (int i = currentIndex; i < message.length(); i++) {
					end = end + message.charAt(i);
				}
			}
		}
	}
	
	/**
	 * EnableMessage is checked again at send time. For the example, the player sees the prefix,
	 * then "You killed Zombie for ", the money symbol, "1.5!".
	 */
	public void killMessage(Player p, double amount, String mob) {
		amount = econ.round(amount, 2);
		if (config.getBoolean("EnableMessage")) {
			if (isMob) {
				if (isEnd) {
					p.sendMessage(messageStart + beg + mob + mid + moneySymbol + amount + end);
				} else {
					p.sendMessage(messageStart + beg + mob + mid + moneySymbol + amount);
				}
			} else {
				if (isEnd) {
					p.sendMessage(messageStart + beg + moneySymbol + amount + mid + mob + end);
				} else {
					p.sendMessage(messageStart + beg + moneySymbol + amount + mid + mob);
				}
			}
		}
	}

}
