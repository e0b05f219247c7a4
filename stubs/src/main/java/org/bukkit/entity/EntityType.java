// Stand-in.
package org.bukkit.entity;

/**
 * Only five of Bukkit's types exist here.
 */
public enum EntityType {
	PLAYER, ZOMBIE, SKELETON, CREEPER, COW
}
