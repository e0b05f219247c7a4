/*
 * Drops heads as rewards for player kills and, optionally, for mob kills, reading settings from
 * the plugin config on each event. mobKill and onKill each roll a number from 0 to 99 against a
 * configured percentage before dropping a skull. A successful player-kill roll can also set a
 * death message, strike lightning, give extra EXP, place a sign gravestone and pay money through
 * Vault. onEnable must run first: it registers this class as listener and command executor, fills
 * the static econ field when an economy is registered, and writes config defaults. onCommand
 * serves three player-only commands that print help, reload the config or give a named player
 * head.
 */
package me.cyvador.headreward;

import java.util.ArrayList;
import java.util.Random;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

//Main Class Start

public class HeadRewardMain extends JavaPlugin implements Listener {
	
	@EventHandler
	public void mobKill(EntityDeathEvent mobe){
		// Only kills made by a player count; a mob dying to anything else has no killer and fails
		// this instanceof test.
		if (mobe.getEntity().getKiller() instanceof Player){
			FileConfiguration config = this.getConfig();
			if (config.getBoolean("Enable Mob Head Drops") == true){
				int configpercent = config.getInt("Mob Head Drop Percentage");
				Random generator = new Random();
				// nextInt(100) gives 0 to 99, so i < configpercent succeeds configpercent times in
				// 100: with the default 20, values 0 to 19 drop a head, 0 or less never drops and
				// 100 or more always does.
				int i = generator.nextInt(100);
				if (i < configpercent){
					if(mobe.getEntity().getType() == EntityType.ZOMBIE && mobe.getEntity().getKiller() != null){
						Location mobdeath = mobe.getEntity().getLocation();
						// Skull data value 2 is the zombie head; the skeleton and creeper branches
						// below use 0 and 4, and player heads use 3.
						ItemStack zombhead = new ItemStack(Material.SKULL_ITEM, 1, (short)2);
						// dropItemNaturally scatters the item slightly around the death point,
						// unlike the exact dropItem used for player heads.
						mobdeath.getWorld().dropItemNaturally(mobdeath, zombhead);
					}
					if(mobe.getEntity().getType() == EntityType.SKELETON && mobe.getEntity().getKiller() != null){
						Location mobdeath = mobe.getEntity().getLocation();
						ItemStack skellhead = new ItemStack(Material.SKULL_ITEM, 1, (short)0);
						mobdeath.getWorld().dropItemNaturally(mobdeath, skellhead);
					}
					if(mobe.getEntity().getType() == EntityType.CREEPER && mobe.getEntity().getKiller() != null){
						Location mobdeath = mobe.getEntity().getLocation();
						ItemStack creephead = new ItemStack(Material.SKULL_ITEM, 1, (short)4);
						mobdeath.getWorld().dropItemNaturally(mobdeath, creephead);
					}
				}
			}
		}
	}
	
	//On Player Kill
	@EventHandler
	public void onKill(PlayerDeathEvent e){
		if (e.getEntity() instanceof Player) {
			if (e.getEntity().getKiller() instanceof Player){
				// Players holding beheaded.noheaddrop are skipped entirely, so none of the
				// messages, rewards or gravestones below happen for their deaths either.
				if (!e.getEntity().hasPermission("beheaded.noheaddrop")){
					FileConfiguration config = this.getConfig();
					int configpercent = config.getInt("Head Drop Percentage");
					Random generator = new Random();
					int i = generator.nextInt(100);
					if (i < configpercent){
						String killed = e.getEntity().getName();
						String killer = e.getEntity().getKiller().getName();
						ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
						ItemMeta itemMeta = item.getItemMeta();
						ArrayList<String> lore = new ArrayList<String>();
						lore.add("Killed by " + killer);
						itemMeta.setDisplayName("Head of " + killed);
						itemMeta.setLore(lore);
						((SkullMeta) itemMeta).setOwner(killed);
						// The owner is the victim's name so the skull shows that player's skin;
						// the SkullMeta cast above relies on data value 3 making a player skull.
						item.setItemMeta(itemMeta);
						Location deathspot = e.getEntity().getLocation();
						deathspot.getWorld().dropItem(deathspot, item);
						//Death Message
						if (config.getBoolean("Decapitation Messages") == true){
							String deathmessage = config.getString("Decapitation Message Text");
							// replaceAll reads its first argument as a regex, but %killed% and
							// %killer% hold no regex metacharacters and match literally, so the
							// default text becomes "A decapitated by B" for victim A and killer B.
							deathmessage = deathmessage.replaceAll("%killed%", killed);
							deathmessage = deathmessage.replaceAll("%killer%", killer);
							// Replaces the normal death message for this death only.
							e.setDeathMessage(ChatColor.YELLOW + deathmessage);
						}
						//Lightning on Death
						if (config.getBoolean("Lightning on Death") == true){
							// Only the visual and sound effect; no damage or fire.
							deathspot.getWorld().strikeLightningEffect(deathspot);
						}
						//EXP Reward
						if (config.getBoolean("EXP Reward") == true){
							int exp = config.getInt("Additional EXP");
							// This EXP goes straight to the killer on top of any orbs the death
							// drops.
							e.getEntity().getKiller().giveExp(exp);
						}
						//GraveStones
						if ((config.getBoolean("Gravestones") == true)&&(!deathspot.getBlock().isLiquid())){
							// Location.add changes this Location and returns it, so surfaceblock,
							// surfaceblock2 and deathspot are one object, back at the death spot
							// after +1 then -1.
							Location surfaceblock = deathspot.add(0, 1, 0);
							Location surfaceblock2 = deathspot.add(0, -1, 0);
							// deathspot still holds the death location here. If the victim died
							// below the highest block of its column, such as under a roof or
							// underground, the sign goes into the death block itself, and only
							// when that block is not solid.
							if (e.getEntity().getLocation().getBlockY() < deathspot.getWorld().getHighestBlockYAt(deathspot)){
								if (!deathspot.getWorld().getBlockAt(surfaceblock2).getType().isSolid()){
								Block sign = deathspot.getWorld().getBlockAt(deathspot);
								// The block must become SIGN_POST before getState is called, or
								// the state is not a Sign and the cast fails; update() then writes
								// the four lines back into the world.
								sign.setType(Material.SIGN_POST);
								Sign s = (Sign) sign.getState();
								s.setLine(0, "Here Lies:");
								s.setLine(1, killed);
								s.setLine(2, "Murdered By:");
								s.setLine(3, killer);
								s.update();
								}
							}
							else
							{
								// Otherwise the victim was at or above the column's top, and the
								// sign replaces the block getHighestBlockAt returns when that
								// block is not solid.
								if (!deathspot.getWorld().getHighestBlockAt(surfaceblock).getType().isSolid()){
									Block sign = deathspot.getWorld().getHighestBlockAt(deathspot);
									sign.setType(Material.SIGN_POST);
									Sign s = (Sign) sign.getState();
									s.setLine(0, "Here Lies:");
									s.setLine(1, killed);
									s.setLine(2, "Murdered By:");
									s.setLine(3, killer);
									s.update();
								}
							}
						}
						//End Gravestones
						//Money Reward
						if (config.getBoolean("Enable Money Reward") == true){
							int killreward = config.getInt("Money Reward Amount");
							// econ stays null when no economy was found at enable, so a missing
							// economy silently skips the payment, as does an amount of 0.
							if (killreward != 0 && econ != null){
								String currency = config.getString("Currency Type");
								// Pays by the killer's name, and the chat message reports the
								// configured currency name with the amount.
								econ.depositPlayer(killer, killreward);
								e.getEntity().getKiller().sendMessage(ChatColor.YELLOW + "You have earned " + killreward + " " + currency + " for killing " + killed + ".");
							}
						}
					}
				}
			}
		}
	}

	//For Command Handling
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders get a refusal and true, so no usage text is
		// printed.
		if (sender instanceof Player){
			Player player = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("beheaded")){
				sender.sendMessage("");
				sender.sendMessage(ChatColor.YELLOW + "[Beheaded]" + ChatColor.DARK_GRAY + " - Version 1.0");
				sender.sendMessage(ChatColor.ITALIC + "/playerhead <player>" + ChatColor.GRAY + " - Spawn The Head Of Any Player.");
				sender.sendMessage(ChatColor.ITALIC + "/reloadbeheaded" + ChatColor.GRAY + " - Reload Config File.");
				sender.sendMessage("");
				return true;
			}
			if(cmd.getName().equalsIgnoreCase("reloadbeheaded")){
				// Handlers call getConfig on each event, so reloaded values apply from the next
				// kill without a restart.
				reloadConfig();
				sender.sendMessage(ChatColor.YELLOW + "[Beheaded]" + ChatColor.WHITE + " Plugin successfully reloaded config.");
				return true;
			}
			if(cmd.getName().equalsIgnoreCase("playerhead")){
				if(player.hasPermission("beheaded.playerhead")){
					if (args.length == 1) {
						String playername = args[0];
						ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
						ItemMeta itemMeta = item.getItemMeta();
						ArrayList<String> lore = new ArrayList<String>();
						// Same player skull as a kill drop, but with an empty lore list and no
						// killer line.
						itemMeta.setDisplayName("Head of " + playername);
						itemMeta.setLore(lore);
						((SkullMeta) itemMeta).setOwner(playername);
						item.setItemMeta(itemMeta);
						// The head goes into the command sender's own inventory, not the named
						// player's.
						player.getInventory().addItem(item);
						return true;
					}
					else
					{
						sender.sendMessage(ChatColor.YELLOW + "[Beheaded]" + ChatColor.WHITE + " Format is" + ChatColor.GRAY + " /playerhead" + ChatColor.ITALIC + " playername");
						return true;
					}
				}
				else
				{
					sender.sendMessage(ChatColor.YELLOW + "[Beheaded]" + ChatColor.WHITE + " You don't have permisson");
					return true;
				}
			}
			// Returning false for a command name not matched above makes Bukkit print that
			// command's usage.
			return false;
		}
		else
		{
			sender.sendMessage(ChatColor.YELLOW + "[Beheaded]" + ChatColor.WHITE + " Can only be sent be a player!.");
			return true;
		}

	}
	//End command handler
	
	
	//Enable Section	
	public static Economy econ = null;
		/**
		 * Looks up the registered Economy service and stores its provider in the static econ that
		 * onKill reads; returns whether one was found.
		 */
		private boolean setupEconomy() {
			RegisteredServiceProvider<Economy> economyProvider = getServer().
					getServicesManager().getRegistration(Economy.class);
			if (economyProvider != null) {
			econ = economyProvider.getProvider();
			}
			return (econ != null);
		}
	public void onEnable() {
		//Events
		getServer().getPluginManager().registerEvents(this, this);
		getLogger().info("[Beheaded] Plugin Enabled");
		//setup vault
		setupEconomy();
		//Config
		FileConfiguration config = this.getConfig();
		config.options().header("Beheaded Configuration");
		config.addDefault("Head Drop Percentage", 100);
		config.addDefault("Decapitation Messages", false);
		config.addDefault("Decapitation Message Text", "%killed% decapitated by %killer%");
		config.addDefault("Enable Money Reward", false);
		config.addDefault("Money Reward Amount", 100);
		config.addDefault("Currency Type", "Gold Coins");
		config.addDefault("Enable Mob Head Drops", false);
		config.addDefault("Mob Head Drop Percentage", 20);
		config.addDefault("Gravestones", false);
		config.addDefault("Lightning on Death", false);
		config.addDefault("EXP Reward", false);
		config.addDefault("Additional EXP", 50);
		// getCommand finds commands by the names declared in the plugin description, so each name
		// here must be declared there.
		getCommand("playerhead").setExecutor(this);
		getCommand("beheaded").setExecutor(this);
		getCommand("reloadbeheaded").setExecutor(this);
		// copyDefaults(true) adds every default above for keys the config lacks, and saveConfig
		// writes the result to disk; values already set in the file are kept.
		config.options().copyDefaults(true);
		saveConfig();
	}
	//Disable Section
	public void onDisable() {
		getLogger().info("[Beheaded] Plugin Disabled");
	}
}
//Main Class End
