// Stand-in for the economy plugin, which can't be had: balances by name, in memory.
package mc.no1mann.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Economy {
	private static final Map<String, Double> balances = new HashMap<>();

	public void addMoney(Player player, double amount) {
		balances.merge(player.getName(), amount, Double::sum);
	}

	public double getMoney(Player player) {
		return balances.getOrDefault(player.getName(), 0.0);
	}

	public String getMoneySymbol() {
		return "$";
	}

	public double round(double value, int places) {
		double scale = Math.pow(10, places);
		return Math.round(value * scale) / scale;
	}
}
