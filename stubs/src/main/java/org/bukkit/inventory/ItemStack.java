// Stand-in for Bukkit's ItemStack: material, damage value and meta; every item made here is a skull.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.*;

public class ItemStack {
	public final Material type;
	public final short damage;
	private ItemMeta meta = new SkullMeta();

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.damage = damage;
	}

	public ItemMeta getItemMeta() { return meta; }

	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
}
