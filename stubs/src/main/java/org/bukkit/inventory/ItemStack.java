// Stand-in: every item made here is a skull.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.*;

public class ItemStack {
	public final Material type;
	public final short damage;
	private ItemMeta meta = new SkullMeta();

	/**
	 * The amount is ignored here, unlike Bukkit.
	 */
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.damage = damage;
	}

	public ItemMeta getItemMeta() { return meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }

	public String toString() {
		return type + ":" + damage + " " + meta.displayName + " " + meta.lore + " " + ((SkullMeta) meta).owner;
	}
}
