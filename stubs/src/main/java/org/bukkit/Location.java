// Stand-in: a location to the block.
package org.bukkit;

import org.bukkit.block.Block;

/**
 * Whole-number coordinates here; Bukkit's Location holds doubles.
 */
public class Location {
	private final World world;
	public int x, y, z;

	public Location(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public int getBlockY() { return y; }
	public Block getBlock() { return world.getBlockAt(this); }

	public Location add(int x, int y, int z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}
}
