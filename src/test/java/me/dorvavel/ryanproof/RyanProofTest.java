/*
 * Drives the plug-in end to end through the line-driven Server: start() builds a fresh server over
 * a temporary folder, run() feeds it input lines and returns what they printed, and each test
 * asserts on that text or on files under the folder. The static arrested and watch collections
 * outlive one server in a JVM, so start() clears them, and the restart test expects the plug-in
 * itself to restore them.
 */
package me.dorvavel.ryanproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the stand-in server as its main does, with the plug-in from the class path.
 */
public class RyanProofTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * One buffer for every server in a test; each start() wraps it in a new UTF-8 PrintStream so
	 * the § codes compare exactly.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	private void start() throws Exception {
		// A new server process starts with empty lists.
		RyanProof.arrested.clear();
		RyanProof.watch.clear();
		// The constructor already enables the plug-in, so start-up output and config.yml are
		// produced here, before any run().
		server = new Server(folder.getRoot(), getClass().getClassLoader(), null, new PrintStream(out, true, "UTF-8"));
	}

	private String run(String... lines) throws Exception {
		// Resetting first makes the result hold only what these lines printed, not start-up output
		// or earlier runs.
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString("UTF-8");
	}

	private File file(String path) {
		return new File(folder.getRoot(), path);
	}

	@Test
	public void startWritesDefaultsAndGreets() throws Exception {
		start();
		assertEquals("enable-motd: true\ndisable-dispensers: false\n", new String(Files.readAllBytes(file("plugins/RyanProof/config.yml").toPath())));
		assertEquals("[Bob] §cThis server is protected by RyanProof version §41.0§c.\n", run("join Bob"));
		assertTrue(run("Bob /rp").startsWith("[Bob] §9RyanProof verison 1.0\n"));
	}

	@Test
	public void jailSendsThereAndBack() throws Exception {
		start();
		// Bob stands at 5 64 5 before the jail, and the second /jail below shows him returned
		// there.
		run("join Alice op", "join Bob", "move Alice 10 70 10", "move Bob 5 64 5", "Alice /setjail");
		assertEquals("[Bob] now at world 10.0 70.0 10.0\n[Bob] §7You have been jailed.\n[Alice] §7You sent §8Bob§7 to the slammer.\n", run("Alice /jail Bob"));
		// A second /jail on a jailed player releases him.
		assertTrue(run("Alice /jail Bob").startsWith("[Bob] now at world 5.0 64.0 5.0\n"));
	}

	@Test
	public void jailedCantInteractUntilReleased() throws Exception {
		start();
		run("join Alice op", "join Bob", "Alice /setjail", "Alice /jail Bob");
		// The listener's message comes before the report because handle() prints the report only
		// after callEvent returns.
		assertEquals("[Bob] §4You cannot do that while jailed.\ninteract Bob: cancelled\n", run("interact Bob"));
		assertEquals("interact Alice: not cancelled\n", run("interact Alice"));
		assertTrue(run("Alice /jail Bob", "interact Bob").endsWith("interact Bob: not cancelled\n"));
	}

	@Test
	public void watchersHearOtherPlayersCommands() throws Exception {
		start();
		run("join Alice op", "join Bob", "Alice /cw");
		// The watcher's echo comes first because the preprocess event fires before the command is
		// dispatched.
		assertTrue(run("Bob /rp").startsWith("[Alice] §7Bob: /rp\n[Bob] §9"));
		assertFalse(run("Alice /rp").contains("§7Alice"));
		// A second /cw stops Alice watching.
		assertFalse(run("Alice /cw", "Bob /rp").contains("§7Bob"));
	}

	@Test
	public void jailAndWatchOutlastRestart() throws Exception {
		start();
		run("join Alice op", "join Bob", "Alice /setjail", "Alice /cw", "Alice /jail Bob");
		server.stop();
		start();
		assertTrue(run("join Alice op", "join Bob", "interact Bob").endsWith("interact Bob: cancelled\n"));
		assertTrue(run("Bob /rp").startsWith("[Alice] §7Bob: /rp\n"));
	}

	@Test
	public void dispensersFollowTheSetting() throws Exception {
		start();
		assertEquals("dispense: not cancelled\n", run("dispense"));
		// Only one key is written, so enable-motd falls back to the bundled defaults.
		Files.write(file("plugins/RyanProof/config.yml").toPath(), "disable-dispensers: true".getBytes());
		start();
		assertEquals("dispense: cancelled\n", run("dispense"));
	}

	@Test
	public void commandsRefuseWrongUse() throws Exception {
		start();
		run("join Alice op", "join Bob");
		assertTrue(run("Alice /jail Bob").contains("jail spawn has not been set"));
		run("Alice /setjail");
		assertTrue(run("Alice /jail").contains("is /jail <player>."));
		assertTrue(run("Alice /jail Bob Alice").contains("is /jail <player>."));
		assertTrue(run("Alice /jail Carl").contains("not online."));
		assertTrue(run("console /setjail").contains("only be used in-game!"));
		assertTrue(run("console /cw").contains("as a player."));
		// Bob is not op, so every permission check fails for him; the second line is the usage
		// text that Command prints when the executor returns false.
		assertEquals("[Bob] §4You do not have permission to send that command.\n[Bob] /cw\n", run("Bob /cw"));
	}

	@Test
	public void publicCalls() throws Exception {
		RyanProof plugin = new RyanProof();
		assertEquals("§4Hi §cthere", plugin.colorize("&4Hi &cthere"));
		assertEquals("Diamond Sword", Methods.prettyItemName("DIAMOND_SWORD"));
		assertEquals("TNT", Methods.prettyItemName("TNT"));
		// A null server and the temporary root as data folder, so loadConfig writes config.yml
		// straight into the root.
		plugin.init(null, new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml")), folder.getRoot(), null);
		plugin.loadConfig();
		assertTrue(file("config.yml").exists());
	}
}
