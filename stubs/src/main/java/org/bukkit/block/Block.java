// Stand-in.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private Material type = Material.AIR;
	public String[] lines = new String[4];

	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public boolean isLiquid() { return type == Material.WATER; }
	/**
	 * Always a Sign, whatever the type.
	 */
	public Sign getState() { return new Sign(this); }
}
