package me.cyvador.headreward;

import java.io.File;
import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

// Loads the plug-in in the stand-in server, switches its features on as an admin would, has players
// kill and use the commands, and prints what the plug-in did.
public class Example {
	public static void main(String[] args) throws Exception {
		File plugins = Files.createTempDirectory("plugins").toFile();
		Server server = new Server(plugins);
		World world = server.world;
		Player alex = new Player("Alex", null);
		Player steve = new Player("Steve", new Location(world, 3, 64, 0));
		LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, "Zombie", new Location(world, 8, 64, 0));
		alex.permissions.add("beheaded.playerhead");
		steve.killer = zombie.killer = alex;
		Path config = new File(plugins, "Beheaded/config.yml").toPath();
		String settings = new String(Files.readAllBytes(config), "UTF-8").replace(": false", ": true");
		Files.write(config, settings.replace("Percentage: 20", "Percentage: 100").getBytes("UTF-8"));
		server.dispatchCommand(alex, "reloadbeheaded");
		PlayerDeathEvent death = new PlayerDeathEvent(steve, "Steve was slain by Alex");
		server.callEvent(death);
		server.callEvent(new EntityDeathEvent(zombie));
		server.dispatchCommand(alex, "beheaded");
		server.dispatchCommand(alex, "playerhead Notch");
		server.stop();
		world.drops.forEach((item, at) -> System.out.println("Dropped at " + at.x + "," + at.y + ": " + describe(item)));
		System.out.println("In Alex's inventory: " + describe(alex.getInventory().get(0)));
		System.out.println("Death message: " + death.deathMessage + "\nSign: " + String.join(" | ", world.getBlockAt(steve.getLocation()).lines));
		System.out.println("Alex's balance: " + server.economy.balances.get("Alex") + ", experience: " + alex.exp);
		alex.messages.forEach(message -> System.out.println("To Alex: " + message));
	}

	static String describe(ItemStack item) {
		SkullMeta meta = (SkullMeta) item.getItemMeta();
		return item.type + ":" + item.damage + " " + meta.displayName + " lore " + meta.lore + " owner " + meta.owner;
	}
}
