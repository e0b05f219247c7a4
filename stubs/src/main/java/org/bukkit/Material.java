// Stand-in for the pre-1.13 Material.
package org.bukkit;

public enum Material {
	AIR, STONE, WATER, SIGN_POST, SKULL_ITEM;

	public boolean isSolid() { return this == STONE || this == SIGN_POST; }
}
