/*
 * Sets up the plugin when it is enabled: it writes the default config, copies out blocks.yml if
 * needed, loads it, and makes sure the logs folder and MainLog.log exist. It then registers the
 * listeners and the command, which read its public fields. The static instance must be set before
 * those objects are built, since each one copies it into a field when it is constructed. logEvent
 * is the shared writer the listeners call to append lines to per-name log files.
 */
package net.zalbenia.blocklogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	private static Main instance;
	public DateFormat dateFormat;
	public File mainLog;
	public File logFolder;
	
	public File blocksYML;
	public FileConfiguration blocksConfig;
	
	
	public void onEnable(){
		
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		// This must come before the listeners and AdminCommands are created below, or their plugin
		// field would be null.
		instance = this;
		
		dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		
		// The bundled blocks.yml is copied out only when no copy exists, so an edited file is
		// kept.
		if(!(new File("plugins/BlockLogger/blocks.yml")).exists()){
			saveResource("blocks.yml",true);
		}
		
		blocksYML = new File(getDataFolder()+"/blocks.yml");
		blocksConfig = YamlConfiguration.loadConfiguration(blocksYML);
		
		
		logFolder = new File(getDataFolder()+"/logs/");
		mainLog = new File(getDataFolder()+"/logs/MainLog.log");
		
		// The folder must exist before logEvent opens files in it.
		logFolder.mkdir();
		
		if(!mainLog.exists()){
			try {
				mainLog.createNewFile();
				Bukkit.getConsoleSender().sendMessage("Main.log file has been created.");
			} catch (IOException e) {
				Bukkit.getConsoleSender().sendMessage("Main.log file has not been created.");
				e.printStackTrace();
			}
		}
		
		Bukkit.getPluginManager().registerEvents(new breakEvent(), this);
		Bukkit.getPluginManager().registerEvents(new placeEvent(), this);
		Bukkit.getPluginManager().registerEvents(new bucketEvent(), this);
		Bukkit.getPluginManager().registerEvents(new joinEvent(), this);

		getCommand("blocklogger").setExecutor(new AdminCommands());
		
		new Metrics(this, 8102);
		
		Bukkit.getConsoleSender().sendMessage("BlockLogger has been activated.");
		Bukkit.getConsoleSender().sendMessage("Developer: stonecrafter42");
	}
	
	public static Main getPlugin(){
		return instance;
	}
	
	// Appends the text to logs/<name>.log
	public static void logEvent(String name, String text){
		
		File file = new File(getPlugin().getDataFolder()+"/logs/"+name+".log");
		
        try (FileOutputStream fos = new FileOutputStream(file,true)) {

			fos.write(text.getBytes());
			fos.flush();
			
		} catch (FileNotFoundException e) {
			
			e.printStackTrace();
			
		} catch (IOException e) {
			
			e.printStackTrace();
			
		}
			
	}
		
}
