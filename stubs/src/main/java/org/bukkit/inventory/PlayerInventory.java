// Stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;

public class PlayerInventory extends ArrayList<ItemStack> {
	/**
	 * Appends with no stacking or slot limit, unlike Bukkit.
	 */
	public void addItem(ItemStack item) { add(item); }
}
