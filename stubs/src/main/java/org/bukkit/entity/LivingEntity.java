// Stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class LivingEntity extends CommandSender {
	private final EntityType type;
	private final Location location;
	public Player killer;

	public LivingEntity(EntityType type, String name, Location location) {
		super(name);
		this.type = type;
		this.location = location;
	}

	public EntityType getType() { return type; }
	/**
	 * Returns this object, not Bukkit's fresh copy.
	 */
	public Location getLocation() { return location; }
	public Player getKiller() { return killer; }
}
