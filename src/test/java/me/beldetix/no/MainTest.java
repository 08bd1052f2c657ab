/*
 * Runs the plugin on the stub server and checks the lines that stub players print to the captured
 * standard output, first with no config file, then with a partial one.
 */
package me.beldetix.no;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class MainTest {

	private final Path config = Path.of("plugins/SpeedChat/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public MainTest() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	// Printed since the last call; & stands for the section sign.
	private String sent() throws Exception {
		String sent = out.toString("UTF-8").replace('\u00A7', '&');
		out.reset();
		return sent;
	}

	@Test
	public void joinLinesAndQuit() throws Exception {
		Files.deleteIfExists(config);
		Bukkit server = new Bukkit();
		server.load();
		Player a = new Player("A");
		server.join(a);
		// Drops A's own join output so that only B's join and the later ticks are checked.
		sent();
		server.join(new Player("B"));
		server.runTicks(59);
		assertEquals("A: sound LEVEL_UP\nB: sound LEVEL_UP\nA: &a\u266b B joined\nB: &a\u266b B joined\n"
				+ "B: title &6Hi / &7B 20/60/20\n", sent());
		// Some output arrives only on the 60th tick after the joins.
		server.runTicks(1);
		assertTrue(sent().contains("B: &e\u25D8 A is here\nA: 2 online"));
		server.quit(a);
		assertEquals("A: sound CLICK\nB: sound CLICK\nA: &cA left\nB: &cA left\n", sent());
	}

	@Test
	public void editedConfigIsKept() throws Exception {
		Files.createDirectories(config.getParent());
		// A fade-in of 2 here gives 40 below, against the default 20; with the join broadcast off,
		// only the quit sound follows the title.
		Files.writeString(config, "Titles:\n  JoinTitle:\n    fadeintseconds: 2\nBroadCasterOnJoin:\n  enabled: false\n");
		Bukkit.main(new String[] {"A"});
		assertTrue(Files.readString(config).contains("JoinSound"));
		assertTrue(sent().contains("title &6Hi / &7A 40/60/20\nA: sound CLICK"));
		Files.delete(config);
	}
}
