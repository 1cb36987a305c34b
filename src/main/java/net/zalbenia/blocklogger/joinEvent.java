/*
 * Makes sure each joining player has a log file named after them in the plugin's log folder. If no
 * file exists, an empty one is created and the console is told whether that worked. An existing
 * file is left as it is, and a failure only prints the stack trace.
 */
package net.zalbenia.blocklogger;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Creates logs/<name>.log when a player joins, as onEnable does MainLog.log.
 */
public class joinEvent implements Listener{

	private Main plugin = Main.getPlugin();
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event){
		
		String name = event.getPlayer().getName();
		File playerLog = new File(plugin.logFolder, name+".log");
		
		if(!playerLog.exists()){
			try {
				playerLog.createNewFile();
				Bukkit.getConsoleSender().sendMessage(name+".log file has been created.");
			} catch (IOException e) {
				Bukkit.getConsoleSender().sendMessage(name+".log file has not been created.");
				e.printStackTrace();
			}
		}
	}

}
