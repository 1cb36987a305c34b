/*
 * Logs block placement when blocks.yml enables the placed material. It writes to the main log
 * and/or the player's log and notifies holders of blocklogger.notify. A Ban flag cancels the
 * placement and logs it as an attempt.
 */
package net.zalbenia.blocklogger;

import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class placeEvent implements Listener{

	private Main plugin = Main.getPlugin();
	
	/**
	 * HIGHEST priority means a Ban cancellation comes after most other listeners have decided, and
	 * placements that are already cancelled are still logged.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlace(BlockPlaceEvent event){
		
		Date dateNow = new Date();
		String date = plugin.dateFormat.format(dateNow);
		
		Block block = event.getBlock();
		// The event's block already holds the placed type, so placing stone, for example, looks up
		// Blocks.STONE.
		Material material = block.getType();

		Player player = event.getPlayer();
		String world = player.getWorld().getName();
		
		if(!plugin.blocksConfig.getBoolean("Blocks."+material.name()+".Enable")) return;
		
		boolean banned = plugin.blocksConfig.getBoolean("Blocks."+material.name()+".Ban");
		boolean mainFile = plugin.blocksConfig.getBoolean("Blocks."+material.name()+".MainFile");
		boolean playerFile = plugin.blocksConfig.getBoolean("Blocks."+material.name()+".PlayerFile");
		boolean notification = plugin.blocksConfig.getBoolean("Blocks."+material.name()+".Notification");
		
		int X = block.getX();
		int Y = block.getY();
		int Z = block.getZ();
		
		String logText = date+" "+player.getName()+" placed "+material.name()+". World: "+world+" Position: "+X+" "+Y+" "+Z+" \n";
		String notifyText = player.getName()+" placed "+material.name()+". World: "+world+" Position: "+X+" "+Y+" "+Z;
		
		// Cancelling makes the server undo the placement. Because of the early return above, a Ban
		// entry also needs Enable set to true to take effect.
		if(banned) {
			event.setCancelled(true);
			
			logText = date+" "+player.getName()+" tried to place "+material.name()+". World: "+world+" Position: "+X+" "+Y+" "+Z+" \n";
			notifyText = player.getName()+" tried to place "+material.name()+". World: "+world+" Position: "+X+" "+Y+" "+Z;
		}
		
		if(mainFile) Main.logEvent("MainLog", logText);
		if(playerFile) Main.logEvent(player.getName(), logText);
		if(notification) Bukkit.broadcast(notifyText, "blocklogger.notify");
	}

}
