// Bukkit API stand-in: as it stands, the console, holding every permission.
package org.bukkit.command;

public class CommandSender {

	public boolean hasPermission(String permission) {
		return true;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}
}
