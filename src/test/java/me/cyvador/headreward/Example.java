/*
 * Builds a Server, which loads plugin.yml and enables the plug-in so that it writes config.yml;
 * the script then edits and reloads that file, has Alex kill Steve and a zombie, and runs two
 * commands as Alex before stopping the server.
 */
package me.cyvador.headreward;

import java.io.File;
import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;

// Runs the plug-in in the stand-in server and prints what it did.
public class Example {
	public static void main(String[] args) throws Exception {
		File plugins = Files.createTempDirectory("plugins").toFile();
		Server server = new Server(plugins);
		Player alex = new Player("Alex", null), steve = new Player("Steve", new Location(server.world, 3, 0, 0));
		LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, "Zombie", new Location(server.world, 8, 0, 0));
		steve.killer = zombie.killer = alex;
		alex.permissions.add("beheaded.playerhead");
		Path config = plugins.toPath().resolve("Beheaded/config.yml");
		// Turns each false into true and each ': 20' into ': 100'; the read needs the config that
		// enabling the plug-in has already written.
		Files.write(config, new String(Files.readAllBytes(config)).replace("false", "true").replace(": 20", ": 100").getBytes());
		// Makes the plug-in read the edited file again.
		server.dispatchCommand(alex, "reloadbeheaded");
		PlayerDeathEvent death = new PlayerDeathEvent(steve, "");
		server.callEvent(death);
		server.callEvent(new EntityDeathEvent(zombie));
		server.dispatchCommand(alex, "beheaded");
		server.dispatchCommand(alex, "playerhead Notch");
		server.stop();
		System.out.println("Dropped: " + server.world.drops.keySet() + "\nGiven: " + alex.getInventory()
				+ "\nDeath message: " + death.deathMessage
				+ "\nSign: " + String.join(" | ", steve.getLocation().getBlock().lines)
				+ "\nBalances: " + server.economy + ", experience: " + alex.exp);
		alex.messages.forEach(System.out::println);
	}
}
