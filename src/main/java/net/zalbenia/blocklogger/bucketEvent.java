/*
 * Logs bucket emptying the same way block placement is logged, keyed by the bucket's material
 * instead of a block type. Enabled entries are written to the main log and/or the player's log and
 * broadcast to blocklogger.notify holders. Ban cancels the emptying and words it as an attempt.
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
import org.bukkit.event.player.PlayerBucketEmptyEvent;

public class bucketEvent implements Listener{

	private Main plugin = Main.getPlugin();
	
	/**
	 * HIGHEST priority means a Ban cancellation comes after most other listeners have decided, and
	 * events that are already cancelled are still handled.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBucketEmpty(PlayerBucketEmptyEvent event){
		
		Date dateNow = new Date();
		String date = plugin.dateFormat.format(dateNow);
		
		// The coordinates logged are those of the clicked block, not the block the liquid flows
		// into.
		Block block = event.getBlockClicked();
		// The bucket type is the config key here
		Material material = event.getBucket();

		Player player = event.getPlayer();
		String world = player.getWorld().getName();
		
		// For example, emptying a water bucket looks up Blocks.WATER_BUCKET.Enable, so bucket item
		// names must be listed in blocks.yml.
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
