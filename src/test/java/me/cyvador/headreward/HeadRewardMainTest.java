/*
 * Checks the plug-in through Server runs: each test writes settings, builds a Server that enables
 * the plug-in, fires deaths or commands, then compares recorded state. kill packs drops, death
 * message, lightning count, Alex's experience, balances and Alex's messages into one string.
 */
package me.cyvador.headreward;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.junit.Test;

public class HeadRewardMainTest {
	private final Path config = Paths.get("target/plugins/Beheaded/config.yml");
	private Server server;
	private World world;
	/**
	 * JUnit makes one instance per test, so Alex's experience and messages carry across start
	 * calls.
	 */
	private Player alex = new Player("Alex", null), steve;

	private void start(String settings) throws Exception {
		Files.createDirectories(config.getParent());
		// Written before the Server exists, since building it enables the plug-in, which reads
		// this file.
		Files.write(config, settings.getBytes());
		server = new Server(new File("target/plugins"));
		world = server.world;
		steve = new Player("Steve", new Location(world, 0, 64, 0));
		steve.killer = alex;
	}

	// Alex kills Steve: drops, death message, lightning, Alex's experience, money, messages.
	private String kill() throws Exception {
		PlayerDeathEvent death = new PlayerDeathEvent(steve, "slain");
		server.callEvent(death);
		// Drops stay in the world until the next start, so an unchanged list means this kill
		// dropped nothing.
		return world.drops.keySet() + " " + death.deathMessage + " " + world.lightning.size() + " " + alex.exp + " " + server.economy + " " + alex.messages;
	}

	private String killMobs(Player killer) throws Exception {
		for (EntityType type : EntityType.values()) {
			LivingEntity mob = new LivingEntity(type, "mob", new Location(world, 9, 64, 9));
			mob.killer = killer;
			server.callEvent(new EntityDeathEvent(mob));
		}
		return world.drops.keySet().toString();
	}

	private Block block(int x, int y) {
		return world.getBlockAt(new Location(world, x, y, 0));
	}

	@Test
	public void enableWritesHeaderAndDefaultsKeepsSettingsAndReloadReadsTheFileAgain() throws Exception {
		start("Currency Type: Emeralds\n");
		List<String> lines = Files.readAllLines(config);
		assertEquals(13, lines.size());
		assertEquals("# Beheaded Configuration", lines.get(0));
		assertTrue(lines.contains("Currency Type: Emeralds"));
		Files.write(config, "Head Drop Percentage: 0\n".getBytes());
		server.dispatchCommand(alex, "reloadbeheaded");
		// No skull shows the reload applied the new 0 percentage.
		assertEquals("[] slain 0 0 {} [§e[Beheaded]§f Plugin successfully reloaded config.]", kill());
	}

	@Test
	public void playerKillDropsHeadAtTheChanceUnlessVictimMayKeepItOrNoPlayerKilled() throws Exception {
		start("");
		String head = "[SKULL_ITEM:3 Head of Steve [Killed by Alex] Steve] slain 0 0 {} []";
		assertEquals(head, kill());
		steve.permissions.add("beheaded.noheaddrop");
		// Still one skull after this and the next kill: beheaded.noheaddrop and a killer-less
		// death both drop nothing.
		assertEquals(head, kill());
		steve.permissions.clear();
		steve.killer = null;
		assertEquals(head, kill());
		start("Head Drop Percentage: 0\nEnable Mob Head Drops: true\nMob Head Drop Percentage: 0\n");
		// Three hundred rounds at 0 percent leave no room for a random drop.
		for (int i = 0; i < 300; i++) {
			killMobs(alex);
			assertEquals("[] slain 0 0 {} []", kill());
		}
	}

	@Test
	public void settingsOnRewardTheKillerButNoZeroMoneyNorMissingEconomy() throws Exception {
		start("Decapitation Messages: true\nLightning on Death: true\nEXP Reward: true\nAdditional EXP: 30\n"
				+ "Enable Money Reward: true\nMoney Reward Amount: 25\n");
		String earned = "[§eYou have earned 25 Gold Coins for killing Steve.]";
		// Lightning 1, experience 30 and a 25 deposit all come from this one kill.
		assertTrue(kill().endsWith("] §eSteve decapitated by Alex 1 30 {Alex=25.0} " + earned));
		HeadRewardMain.econ = null;
		// Must not throw without an economy; the last check shows it sent no money message.
		kill();
		start("Enable Money Reward: true\nMoney Reward Amount: 0\n");
		// Experience 60 is 30 from each earlier kill; a zero reward neither deposits nor messages.
		assertTrue(kill().endsWith("] slain 0 60 {} " + earned));
	}

	@Test
	public void gravestoneStandsAtTheSpotUnderCoverOnTopInTheOpenAndNotInLiquid() throws Exception {
		start("Gravestones: true\n");
		// Stone at y=70 covers x=0, stone at y=60 leaves x=10 open above y=60, and water fills the
		// spot at x=20.
		block(0, 70).setType(Material.STONE);
		block(10, 60).setType(Material.STONE);
		block(20, 64).setType(Material.WATER);
		for (int x = 0; x <= 20; x += 10) {
			steve.getLocation().x = x;
			kill();
		}
		assertEquals("[Here Lies:, Steve, Murdered By:, Alex]", Arrays.toString(block(10, 61).lines));
		assertArrayEquals(block(10, 61).lines, block(0, 64).lines);
		// The sign stays at 64 under cover, moves up to 61 in the open, and the water at x=20 is
		// left as it was.
		assertEquals("SIGN_POST SIGN_POST AIR WATER", block(0, 64).getType() + " " + block(10, 61).getType() + " " + block(10, 64).getType() + " " + block(20, 64).getType());
	}

	@Test
	public void mobHeadsDropForZombieSkeletonAndCreeperKilledByAPlayer() throws Exception {
		start("Enable Mob Head Drops: true\nMob Head Drop Percentage: 100\n");
		assertEquals("[]", killMobs(null));
		// Zombie, skeleton and creeper give damage 2, 0 and 4 in EntityType order, with no name,
		// lore or owner.
		assertEquals("[SKULL_ITEM:2 null null null, SKULL_ITEM:0 null null null, SKULL_ITEM:4 null null null]", killMobs(alex));
		start("Mob Head Drop Percentage: 100\n");
		assertEquals("[]", killMobs(alex));
	}

	@Test
	public void commandsAnswerAPlayerAsPermittedAndOnlyRefuseTheConsole() throws Exception {
		start("");
		CommandSender console = new CommandSender("CONSOLE");
		alex.permissions.add("beheaded.playerhead");
		for (String command : new String[] {"playerhead Notch", "playerhead", "playerhead Notch Jeb", "beheaded", "reloadbeheaded"}) {
			server.dispatchCommand(console, command);
			server.dispatchCommand(alex, command);
		}
		alex.permissions.clear();
		server.dispatchCommand(alex, "playerhead Jeb");
		assertEquals(Collections.nCopies(5, "§e[Beheaded]§f Can only be sent be a player!."), console.messages);
		// Only Alex's first command gave a head; bad argument counts and the lost permission gave
		// none.
		assertEquals("[SKULL_ITEM:3 Head of Notch [] Notch]", alex.getInventory().toString());
		String format = "§e[Beheaded]§f Format is§7 /playerhead§o playername";
		assertEquals(Arrays.asList(format, format, ""), alex.messages.subList(0, 3));
		assertEquals("§e[Beheaded]§8 - Version 1.0", alex.messages.get(3));
		// Indices 2 to 7 hold the beheaded output and reload notice, so Jeb's refusal comes last.
		assertEquals("§e[Beheaded]§f You don't have permisson", alex.messages.get(8));
	}
}
