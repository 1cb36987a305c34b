/*
 * Listens for block breaks and acts only when blocks.yml enables the broken material. It then logs
 * the break to the main log and/or the player's log file and broadcasts it to holders of
 * blocklogger.notify. A Ban flag cancels the break and rewords the text as an attempt.
 */
package net.zalbenia.blocklogger;

import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class breakEvent implements Listener{
	
	private Main plugin = Main.getPlugin();
	
	/**
	 * This runs at default priority with no ignoreCancelled, so breaks already cancelled elsewhere
	 * are still logged.
	 */
	@EventHandler
	public void onBreak(BlockBreakEvent event){
		
		Date dateNow = new Date();
		String date = plugin.dateFormat.format(dateNow);
		
		Block block = event.getBlock();
		Material material = block.getType();
		
		Player player = event.getPlayer();
		String world = player.getWorld().getName();
		
		// Keys are read under Blocks.<material name>, such as Blocks.DIAMOND_ORE.Enable.
		// getBoolean gives false for missing keys, so unlisted materials are skipped.
		if(!plugin.blocksConfig.getBoolean("Blocks."+material.name()+".Enable")) return;
		
		boolean banned = plugin.blocksConfig.getBoolean("Blocks."+material.name()+".Ban");
		boolean mainFile = plugin.blocksConfig.getBoolean("Blocks."+material.name()+".MainFile");
		boolean playerFile = plugin.blocksConfig.getBoolean("Blocks."+material.name()+".PlayerFile");
		boolean notification = plugin.blocksConfig.getBoolean("Blocks."+material.name()+".Notification");
		
		int X = block.getX();
		int Y = block.getY();
		int Z = block.getZ();
		
		// Log lines end in a newline because logEvent appends raw text, and the notification
		// leaves out the date.
		String logText = date+" "+player.getName()+" broke "+material.name()+". World: "+world+" Position: "+X+" "+Y+" "+Z+" \n";
		String notifyText = player.getName()+" broke "+material.name()+". World: "+world+" Position: "+X+" "+Y+" "+Z;
		
		// Ban only takes effect when Enable is also true, because disabled materials return above.
		if(banned) {
			event.setCancelled(true);
			
			logText = date+" "+player.getName()+" tried to break "+material.name()+". World: "+world+" Position: "+X+" "+Y+" "+Z+" \n";
			notifyText = player.getName()+" tried to break "+material.name()+". World: "+world+" Position: "+X+" "+Y+" "+Z;
		}
		
		if(mainFile) Main.logEvent("MainLog", logText);
		if(playerFile) Main.logEvent(player.getName(), logText);
		if(notification) Bukkit.broadcast(notifyText, "blocklogger.notify");
	}

}
