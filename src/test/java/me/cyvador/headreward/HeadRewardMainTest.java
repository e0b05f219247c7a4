package me.cyvador.headreward;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

// Each test has the stand-in server load the plug-in from plugin.yml, with settings in config.yml.
public class HeadRewardMainTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private Path config;
	private Server server;
	private World world;
	private Player alex = new Player("Alex", null), steve;

	private void write(String settings) throws Exception {
		config = Files.createDirectories(plugins.getRoot().toPath().resolve("Beheaded")).resolve("config.yml");
		Files.write(config, settings.getBytes("UTF-8"));
	}

	private void start(String settings) throws Exception {
		write(settings);
		server = new Server(plugins.getRoot());
		world = server.world;
		steve = new Player("Steve", new Location(world, 0, 64, 0));
		steve.killer = alex;
	}

	private String kill() throws Exception {
		PlayerDeathEvent death = new PlayerDeathEvent(steve, "slain");
		server.callEvent(death);
		return death.deathMessage;
	}

	private void killMob(EntityType type, Player killer) throws Exception {
		LivingEntity mob = new LivingEntity(type, "mob", new Location(world, 9, 64, 9));
		mob.killer = killer;
		server.callEvent(new EntityDeathEvent(mob));
	}

	private org.bukkit.block.Block block(int x, int y) {
		return world.getBlockAt(new Location(world, x, y, 0));
	}

	private String drops() {
		List<String> drops = new ArrayList<>();
		world.drops.keySet().forEach(item -> drops.add(Example.describe(item)));
		return drops.toString();
	}

	@Test
	public void enableWritesHeaderAndDefaultsAndKeepsSettings() throws Exception {
		start("Currency Type: Emeralds\n");
		List<String> lines = Files.readAllLines(config);
		assertEquals(13, lines.size());
		assertEquals("# Beheaded Configuration", lines.get(0));
		assertTrue(lines.contains("Currency Type: Emeralds"));
	}

	@Test
	public void playerKillDropsHeadUnlessVictimMayKeepItOrNoPlayerKilled() throws Exception {
		start("");
		assertEquals("slain", kill());
		assertSame(steve.getLocation(), world.drops.values().iterator().next());
		assertEquals("[] 0 {} AIR", world.lightning + " " + alex.exp + " " + server.economy.balances + " " + block(0, 64).getType());
		steve.permissions.add("beheaded.noheaddrop");
		kill();
		steve.permissions.clear();
		steve.killer = null;
		kill();
		assertEquals("[SKULL_ITEM:3 Head of Steve lore [Killed by Alex] owner Steve]", drops());
	}

	@Test
	public void settingsOnRewardTheKillerButNoZeroMoney() throws Exception {
		start("Decapitation Messages: true\nLightning on Death: true\nEXP Reward: true\nAdditional EXP: 30\n"
				+ "Enable Money Reward: true\nMoney Reward Amount: 25\n");
		assertEquals("§eSteve decapitated by Alex", kill());
		assertSame(steve.getLocation(), world.lightning.get(0));
		assertEquals("30 {Alex=25.0} [§eYou have earned 25 Gold Coins for killing Steve.]", alex.exp + " " + server.economy.balances + " " + alex.messages);
		start("Enable Money Reward: true\nMoney Reward Amount: 0\n");
		kill();
		assertEquals("{} 1", server.economy.balances + " " + alex.messages.size());
	}

	@Test
	public void gravestoneStandsAtTheSpotUnderCoverOnTopInTheOpenAndNotInLiquid() throws Exception {
		start("Gravestones: true\n");
		block(0, 70).setType(Material.STONE);
		block(10, 60).setType(Material.STONE);
		block(20, 64).setType(Material.WATER);
		for (int x = 0; x <= 20; x += 10) {
			steve.getLocation().x = x;
			kill();
		}
		assertEquals("[Here Lies:, Steve, Murdered By:, Alex]", Arrays.toString(block(0, 64).lines));
		assertEquals("SIGN_POST SIGN_POST AIR WATER", block(0, 64).getType() + " " + block(10, 61).getType() + " " + block(10, 64).getType() + " " + block(20, 64).getType());
	}

	@Test
	public void mobHeadsDropForZombieSkeletonAndCreeperKilledByAPlayer() throws Exception {
		start("Enable Mob Head Drops: true\nMob Head Drop Percentage: 100\n");
		for (EntityType type : EntityType.values()) {
			killMob(type, alex);
			killMob(type, null);
		}
		assertEquals("[2, 0, 4]", drops().replaceAll("SKULL_ITEM:| null lore null owner null", ""));
		start("Mob Head Drop Percentage: 100\n");
		killMob(EntityType.ZOMBIE, alex);
		assertEquals("[]", drops());
	}

	@Test
	public void percentageZeroNeverDrops() throws Exception {
		start("Head Drop Percentage: 0\nEnable Mob Head Drops: true\nMob Head Drop Percentage: 0\n");
		for (int i = 0; i < 500; i++) {
			kill();
			killMob(EntityType.CREEPER, alex);
		}
		assertEquals("[]", drops());
	}

	@Test
	public void beheadedPrintsHelp() throws Exception {
		start("");
		server.dispatchCommand(alex, "beheaded");
		assertEquals(5, alex.messages.size());
		assertEquals("§e[Beheaded]§8 - Version 1.0", alex.messages.get(1));
	}

	@Test
	public void reloadMakesTheNextKillFollowTheFile() throws Exception {
		start("");
		write("Head Drop Percentage: 100\nDecapitation Messages: true\nDecapitation Message Text: '%killer% took %killed%'\n");
		server.dispatchCommand(alex, "reloadbeheaded");
		assertEquals("[§e[Beheaded]§f Plugin successfully reloaded config.]", alex.messages.toString());
		assertEquals("§eAlex took Steve", kill());
	}

	@Test
	public void playerheadGivesHeadWithPermissionAndRightFormat() throws Exception {
		start("");
		alex.permissions.add("beheaded.playerhead");
		for (String command : new String[] {"playerhead Notch", "playerhead", "playerhead Notch Jeb"}) {
			server.dispatchCommand(alex, command);
		}
		alex.permissions.clear();
		server.dispatchCommand(alex, "playerhead Jeb");
		assertEquals(1, alex.getInventory().size());
		assertEquals("SKULL_ITEM:3 Head of Notch lore [] owner Notch", Example.describe(alex.getInventory().get(0)));
		String format = "§e[Beheaded]§f Format is§7 /playerhead§o playername";
		assertEquals(Arrays.asList(format, format, "§e[Beheaded]§f You don't have permisson"), alex.messages);
	}

	@Test
	public void consoleCommandsOnlyAnswer() throws Exception {
		start("Head Drop Percentage: 0\n");
		CommandSender console = new CommandSender("CONSOLE");
		console.permissions.add("beheaded.playerhead");
		write("Head Drop Percentage: 100\n");
		for (String command : new String[] {"beheaded", "reloadbeheaded", "playerhead Notch"}) {
			server.dispatchCommand(console, command);
		}
		assertEquals(3, console.messages.size());
		assertEquals("§e[Beheaded]§f Can only be sent be a player!.", console.messages.get(2));
		kill();
		assertEquals("[]", drops());
	}
}
