/*
 * Loads the plugin from the compiled classes folder and enables it, optionally after wiping
 * plugins/ so that onEnable starts clean; the test checks that enabling creates blocks.yml and the
 * main log and keeps an edited blocks.yml.
 */
package net.zalbenia.blocklogger;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.*;
import java.util.Comparator;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;

class EnableTest {

	/** On the stand-in server; fresh: with no plugins/ folder left. */
	static Main enable(boolean fresh) throws Exception {
		// Reverse order deletes children before their folders, since File.delete fails on a
		// directory that is not empty.
		if (fresh && new File("plugins").exists()) Files.walk(Paths.get("plugins")).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		Plugin plugin = Bukkit.getPluginManager().loadPlugin(new File("classes"));
		Bukkit.getPluginManager().enablePlugin(plugin);
		return (Main) plugin;
	}

	@Test
	void writesBlocksYmlOnlyWhenAbsent() throws Exception {
		enable(true);
		Path blocks = Paths.get("plugins/BlockLogger/blocks.yml");
		assertTrue(Files.exists(blocks));
		assertTrue(new File("plugins/BlockLogger/logs/MainLog.log").isFile());

		Files.write(blocks, "Blocks: {STONE: {Enable: true}}".getBytes());
		assertTrue(enable(false).blocksConfig.getBoolean("Blocks.STONE.Enable"));
	}
}
