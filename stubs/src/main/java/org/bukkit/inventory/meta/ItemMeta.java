// Stand-in.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * Bukkit declares ItemMeta as an interface, while this stub is a class exposing its values as
 * public fields.
 */
public class ItemMeta {
	public String displayName;
	public List<String> lore;

	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public void setLore(List<String> lore) { this.lore = lore; }
}
