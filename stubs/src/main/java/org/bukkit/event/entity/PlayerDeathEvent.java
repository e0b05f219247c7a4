// Stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/**
 * getEntity is typed LivingEntity, not Player.
 */
public class PlayerDeathEvent extends EntityDeathEvent {
	public String deathMessage;

	public PlayerDeathEvent(Player player, String deathMessage) {
		super(player);
		this.deathMessage = deathMessage;
	}

	public void setDeathMessage(String deathMessage) { this.deathMessage = deathMessage; }
}
