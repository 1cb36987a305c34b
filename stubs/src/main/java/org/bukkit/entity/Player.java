// Bukkit API stand-in: a player in world "world" with the permissions given.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	private final String name;
	private final String[] permissions;

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		// Every player here is in a world named world.
		return () -> "world";
	}

	@Override
	public boolean hasPermission(String permission) {
		return Arrays.asList(permissions).contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
