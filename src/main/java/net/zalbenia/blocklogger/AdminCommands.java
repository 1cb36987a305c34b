/*
 * Handles the blocklogger command: a sender with blocklogger.reload gets the main config and
 * blocks.yml reloaded from disk, and listeners read the new blocksConfig on their next event.
 */
package net.zalbenia.blocklogger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class AdminCommands implements CommandExecutor{
	
	private Main plugin = Main.getPlugin();
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(sender.hasPermission("blocklogger.reload")){
			
			plugin.reloadConfig();
			plugin.blocksConfig = YamlConfiguration.loadConfiguration(plugin.blocksYML);
			sender.sendMessage("BlockLogger reloaded.");
		}
		return true;
	}

}
