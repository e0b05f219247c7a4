// Stand-in: each player's balance, in memory.
package net.milkbowl.vault.economy;

import java.util.HashMap;

public class Economy extends HashMap<String, Double> {
	public void depositPlayer(String playerName, double amount) { merge(playerName, amount, Double::sum); }
}
