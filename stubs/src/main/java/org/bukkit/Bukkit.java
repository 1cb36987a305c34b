// Bukkit API stand-in: the server, and its console (main).
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

	private static final CommandSender console = new CommandSender();
	private static final PluginManager pluginManager = new PluginManager();
	private static final Map<String, Player> players = new HashMap<>();

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static int broadcast(String message, String permission) {
		console.sendMessage(message);
		int count = 1;
		for (Player player : players.values()) {
			if (player.hasPermission(permission)) {
				player.sendMessage(message);
				count++;
			}
		}
		return count;
	}

	/**
	 * Bukkit has no such method; this one stores the player under its name and fires
	 * PlayerJoinEvent.
	 */
	public static Player join(String name, String... permissions) throws ReflectiveOperationException {
		Player player = new Player(name, permissions);
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" +");
		for (JavaPlugin plugin : pluginManager.enabled) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		sender.sendMessage("Unknown command: " + words[0]);
		return false;
	}

	/**
	 * Bukkit has no main; this loop reads lines such as "break Bob STONE 1 2 3", "join Name perm",
	 * "Name: command" or a console command.
	 */
	public static void main(String[] args) throws Exception {
		for (String jar : args) pluginManager.enablePlugin(pluginManager.loadPlugin(new File(jar)));
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine().trim();
			String[] w = line.split(" +");
			try {
				Block block = w.length == 6 ? new Block(Material.valueOf(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]), Integer.parseInt(w[5])) : null;
				Event event = w[0].equals("break") ? new BlockBreakEvent(block, players.get(w[1]))
						: w[0].equals("place") ? new BlockPlaceEvent(block, players.get(w[1]))
						: w[0].equals("bucket") ? new PlayerBucketEmptyEvent(players.get(w[1]), block, block.getType()) : null;
				if (event != null) pluginManager.callEvent(event);
				else if (w[0].equals("join")) join(w[1], Arrays.copyOfRange(w, 2, w.length));
				else if (w[0].endsWith(":")) dispatchCommand(players.get(w[0].replace(":", "")), line.substring(w[0].length()).trim());
				else if (!line.isEmpty()) dispatchCommand(console, line);
				if (event != null && event.isCancelled()) System.out.println("cancelled");
			} catch (Exception e) {
				System.out.println(e.getCause() == null ? e : e.getCause());
			}
		}
		System.exit(0); // bStats keeps a timer thread running
	}
}
