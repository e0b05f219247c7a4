// Stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity {
	public int exp;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, Location location) { super(EntityType.PLAYER, name, location); }
	/**
	 * Only sums; Bukkit also raises levels.
	 */
	public void giveExp(int amount) { exp += amount; }
	public PlayerInventory getInventory() { return inventory; }
}
