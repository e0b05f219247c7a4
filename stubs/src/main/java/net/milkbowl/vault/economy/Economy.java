// Stand-in for Vault's Economy: a small in-memory economy.
package net.milkbowl.vault.economy;

import java.util.*;

public class Economy {
	public final Map<String, Double> balances = new HashMap<>();

	public void depositPlayer(String playerName, double amount) { balances.merge(playerName, amount, Double::sum); }
}
