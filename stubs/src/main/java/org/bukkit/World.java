// Stand-in: one world's blocks, drops and lightning.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	public final Map<ItemStack, Location> drops = new LinkedHashMap<>();
	public final List<Location> lightning = new ArrayList<>();

	public Block getBlockAt(Location loc) { return getBlockAt(loc, loc.getBlockY()); }

	private Block getBlockAt(Location loc, int y) {
		return blocks.computeIfAbsent(Arrays.asList(loc.x, y, loc.z), key -> new Block());
	}

	// The y just above the topmost block that is not AIR (1.12).
	public int getHighestBlockYAt(Location loc) {
		int y = 255;
		while (y >= 0 && getBlockAt(loc, y).getType() == Material.AIR) {
			y--;
		}
		return y + 1;
	}

	public Block getHighestBlockAt(Location loc) { return getBlockAt(loc, getHighestBlockYAt(loc)); }
	public void dropItem(Location loc, ItemStack item) { drops.put(item, loc); }
	/**
	 * Same exact spot as dropItem, unlike Bukkit's, which adds a small random offset.
	 */
	public void dropItemNaturally(Location loc, ItemStack item) { dropItem(loc, item); }
	public void strikeLightningEffect(Location loc) { lightning.add(loc); }
}
