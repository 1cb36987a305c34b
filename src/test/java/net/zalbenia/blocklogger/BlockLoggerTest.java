/*
 * Runs the plugin end to end: it is enabled once from an empty plugins folder, players join, and
 * events and commands go through the PluginManager. The assertions read the log files and the
 * captured console and chat output. The enabled plugin, the players and the log files are shared
 * by every test, so checks use contains or a pattern match rather than comparing whole files.
 */
package net.zalbenia.blocklogger;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.junit.jupiter.api.*;

class BlockLoggerTest {

	/**
	 * Console and player messages both print to System.out, so this buffer collects them all; call
	 * resets it before each event.
	 */
	static final ByteArrayOutputStream sent = new ByteArrayOutputStream();
	static Player alex, bob;

	@BeforeAll
	static void start() throws Exception {
		EnableTest.enable(true);
		// Alex holds blocklogger.notify and Bob holds no permission, so only Alex should receive
		// broadcasts.
		alex = Bukkit.join("Alex", "blocklogger.notify");
		bob = Bukkit.join("Bob");
		// Output is redirected only after the joins, so the messages about creating log files at
		// join are not captured.
		System.setOut(new PrintStream(sent));
	}

	static String log(String name) throws IOException {
		return new String(Files.readAllBytes(Paths.get("plugins/BlockLogger/logs/" + name + ".log")));
	}

	/**
	 * The buffer is cleared first, so assertions see only output caused by this event; the event
	 * is returned so callers can test isCancelled.
	 */
	static <E extends Event> E call(E event) throws ReflectiveOperationException {
		sent.reset();
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	@Test
	void breakIsLoggedAndAnnouncedToNotifyHolders() throws Exception {
		call(new BlockBreakEvent(new Block(Material.DIAMOND_ORE, 1, 2, -3), bob));
		String line = "Bob broke DIAMOND_ORE. World: world Position: 1 2 -3 \n";
		// With (?s) the dots cross line breaks, so the line may sit anywhere in the file; it must
		// follow a stamp of two, two and four digits, then three two-digit clock fields.
		assertTrue(log("MainLog").matches("(?s).*\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d " + line + ".*"));
		assertTrue(log("Bob").contains(line));
		assertTrue(sent.toString().contains("[Alex] Bob broke DIAMOND_ORE"));
		// Bob lacks the notify permission, so no message may carry his name as a prefix.
		assertFalse(sent.toString().contains("[Bob]"));
	}

	@Test
	void bannedPlaceIsCancelledAndLoggedAsAnAttempt() throws Exception {
		assertTrue(call(new BlockPlaceEvent(new Block(Material.TNT, 4, 5, 6), alex)).isCancelled());
		assertTrue(log("MainLog").contains("Alex tried to place TNT. World: world Position: 4 5 6"));
		// A refused placement shows up as an attempt in the main log but not in the player's own
		// log.
		assertFalse(log("Alex").contains("TNT"));
	}

	@Test
	void bucketIsKeyedByTheBucketAtTheClickedBlock() throws Exception {
		// The rule comes from the bucket type and not from the STONE block clicked; the event ends
		// up cancelled, as a banned block does.
		assertTrue(call(new PlayerBucketEmptyEvent(alex, new Block(Material.STONE, 7, 8, 9), Material.LAVA_BUCKET)).isCancelled());
		assertTrue(log("Alex").contains("Alex tried to place LAVA_BUCKET. World: world Position: 7 8 9"));
	}

	@Test
	void joinCreatesThePlayerLog() throws Exception {
		Bukkit.join("Carl");
		assertTrue(new File("plugins/BlockLogger/logs/Carl.log").isFile());
	}

	/** STONE is unlisted until the reload, WATER_BUCKET then listed with Enable false. */
	@Test
	void reloadNeedsPermissionAndAppliesEditedRules() throws Exception {
		// Indented two spaces, these lines join the block list only if blocks.yml ends inside it;
		// the running plugin sees them only after a reload.
		Files.write(Paths.get("plugins/BlockLogger/blocks.yml"), ("  STONE: {Enable: true, MainFile: true}\n"
				+ "  WATER_BUCKET: {Enable: false, Ban: true, MainFile: true}\n").getBytes(), StandardOpenOption.APPEND);
		Block stone = new Block(Material.STONE, 0, 0, 0);
		call(new BlockBreakEvent(stone, bob));
		Bukkit.dispatchCommand(bob, "blocklogger");
		// sent was not reset after the STONE break, so the empty check also shows that the
		// unlisted break sent nothing and that Bob's refused reload printed nothing.
		assertEquals("", sent.toString());
		assertFalse(log("MainLog").contains("STONE"));

		// The console sender holds every permission, so this reload goes through.
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "blocklogger");
		assertTrue(sent.toString().contains("BlockLogger reloaded."));
		call(new BlockBreakEvent(stone, bob));
		// WATER_BUCKET has Ban: true but Enable: false, and the event stays uncancelled and
		// unlogged, so a disabled entry is ignored entirely.
		assertFalse(call(new PlayerBucketEmptyEvent(bob, stone, Material.WATER_BUCKET)).isCancelled());
		assertTrue(log("MainLog").contains("Bob broke STONE"));
		assertFalse(log("MainLog").contains("WATER_BUCKET"));
	}
}
