/*
 * Tests the plug-in end to end by building a Server over a temporary plugins folder, loading it
 * through the test's class loader, and feeding it console lines such as "join", "chat" and "quit".
 * Every check reads the text printed to one captured stream. start must run before run, mentions
 * or printed are useful, since they use the server field that start sets. Each helper resets the
 * buffer first, so its result holds only what that call printed.
 */
package me.diam.chatmentions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The plug-in as the stand-in server loads it from plugin.yml, driven by console lines; colour codes are left out of what is read.
class ChatMentionsTest {
	/**
	 * JUnit gives each test its own empty directory, so the first start in a test finds no config
	 * and writes the default one.
	 */
	@TempDir
	Path plugins;
	/**
	 * Every Server the test builds prints here; the autoflush PrintStream made in start pushes
	 * each println into the buffer before it is read.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Server server;

	/**
	 * Builds a new server each call and returns only what loading printed; a test that starts
	 * twice stops the first server before the second start.
	 */
	private String start() throws Exception {
		printed.reset();
		server = new Server(plugins.toFile(), new PrintStream(printed, true));
		server.load(getClass().getClassLoader());
		return printed();
	}

	/**
	 * Lines run in order and their output comes back joined, so "toggle all" returns both the
	 * messages line and the sounds line.
	 */
	private String run(String... lines) {
		printed.reset();
		for (String line : lines) {
			server.run(line);
		}
		return printed();
	}

	private String printed() {
		// "§." drops the section sign and the one character after it, so "§aHi" reads as "Hi".
		return printed.toString().replaceAll("§.", "");
	}

	// what a chat line's mentions give, before the line itself reaches everyone
	private String mentions(String chat) {
		// The split is at the first "[Name] <", where the chat broadcast begins. "[Alice] Carol
		// mentioned you in chat!\n[Alice] <Carol> hi Alice" keeps only the first line; with no
		// match the whole output is kept.
		return run(chat).split("\\[\\w+\\] <")[0];
	}

	/**
	 * resolve only builds the path, so this works before the plug-in has made its folder.
	 */
	private Path config() {
		return plugins.resolve("ChatMentions/config.yml");
	}

	@Test
	void firstStartWritesTheConfigAndALaterStartReadsIt() throws Exception {
		String first = start();
		assertTrue(first.contains("Enabled ChatMentions version 1.0"));
		assertTrue(first.contains("www.plugin-page.example/chatmentions"));
		assertTrue(first.contains("No configuration file was found!"));
		// The written file must equal the bundled /config.yml resource on the test class path,
		// character for character.
		assertEquals(Files.readString(Path.of(getClass().getResource("/config.yml").toURI())), Files.readString(config()));

		server.stop();
		// The server is stopped before the edit, so the second start must read the file rather
		// than write defaults again; the empty join output below proves join-message false took
		// effect.
		Files.writeString(config(), Files.readString(config()).replace("join-message: true", "join-message: false"));
		String later = start();
		assertTrue(later.contains("Loading ChatMentions version1.0."));
		assertFalse(later.contains("No configuration file"));
		assertEquals("", run("join Carol"));
	}

	@Test
	void stopPrintsTheShutdownBanners() throws Exception {
		start();
		server.stop();
		assertTrue(printed().contains("Disabled ChatMentions by _pluginmaker!"));
		assertTrue(printed().contains("DO NOT use /reload! It may break the plugin."));
	}

	@Test
	void infoSubCommandsAnswerAnAdmin() throws Exception {
		start();
		run("join Alice chatmentions.admin");
		assertTrue(run("chat Alice /chatmentions").contains("[Alice] ChatMentions 1.0 by _quill."));
		assertTrue(run("chat Alice /chatmentions version").contains("[Alice] Plugin Build: 1.0"));
		assertTrue(run("chat Alice /chatmentions help").contains("[Alice] /chatmentions toggle | Toggles mentions on/off"));
		assertTrue(run("chat Alice /chatmentions report").contains("[Alice] Report plugin errors to the development page:"));
		assertTrue(run("chat Alice /chatmentions error").contains("[Alice] Report plugin errors to the development page:"));
	}

	@Test
	void reloadLoadsAndKeepsTheEditedConfig() throws Exception {
		start();
		run("join Alice chatmentions.admin", "join Bob");
		// The file changes while the server runs, so only the reload command can pick up the new
		// text. The check that follows shows that saving during reload kept the edit instead of
		// overwriting it.
		Files.writeString(config(), Files.readString(config()).replace("mentioned you in chat!", "said your name!"));
		assertTrue(run("chat Alice /chatmentions reload").contains("[Alice] Configuration saved and reloaded!"));
		assertTrue(Files.readString(config()).contains("said your name!"));
		assertTrue(mentions("chat Bob hi Alice").contains("[Alice] Bob said your name!"));
	}

	@Test
	void disableUnhooksTheCommandAndListeners() throws Exception {
		start();
		run("join Alice chatmentions.admin chatmentions.disable");
		// One command prints both the player's reply and the disable banner.
		String disabled = run("chat Alice /chatmentions disable");
		assertTrue(disabled.contains("[Alice] ChatMentions 1.0 has been disabled!"));
		assertTrue(disabled.contains("Disabled ChatMentions by _pluginmaker!"));
		// Exact equality shows the server's own unknown-command answer with nothing from the
		// plug-in.
		assertEquals("[Alice] Unknown command. Type \"/help\" for help.\n", run("chat Alice /chatmentions"));
		// Nothing is printed on join, so the join listener no longer runs.
		assertEquals("", run("join Bob"));
	}

	@Test
	void toggleSwitchesAPlayersOwnNotificationsOffAndOn() throws Exception {
		start();
		run("join Alice chatmentions.admin chatmentions.toggle");
		// A bare toggle answers with the list of toggle choices.
		assertTrue(run("chat Alice /chatmentions toggle").contains("[Alice] > toggle messages | Toggle messages"));
		assertEquals("[Alice] [ChatMentions] Messages have been disabled.\n", run("chat Alice /chatmentions toggle messages"));
		assertEquals("[Alice] [ChatMentions] Messages have been enabled.\n", run("chat Alice /chatmentions toggle messages"));
		assertEquals("[Alice] [ChatMentions] Sounds have been disabled.\n", run("chat Alice /chatmentions toggle sounds"));
		assertEquals("[Alice] [ChatMentions] Sounds have been enabled.\n", run("chat Alice /chatmentions toggle sounds"));
		assertEquals("[Alice] [ChatMentions] Messages have been disabled.\n[Alice] [ChatMentions] Sounds have been disabled.\n",
				run("chat Alice /chatmentions toggle all"));
		assertEquals("[Alice] [ChatMentions] Messages have been enabled.\n[Alice] [ChatMentions] Sounds have been enabled.\n",
				run("chat Alice /chatmentions toggle all"));
		// all, over one toggle that is already off, then all again: both are on
		run("chat Alice /chatmentions toggle sounds", "chat Alice /chatmentions toggle all", "chat Alice /chatmentions toggle all");
		assertEquals("[Alice] [ChatMentions] Sounds have been disabled.\n", run("chat Alice /chatmentions toggle sounds"));
		run("quit Alice");
	}

	@Test
	void refusals() throws Exception {
		start();
		// A line without "chat" runs as the console, which the plug-in refuses.
		assertTrue(run("/chatmentions").contains("Unfortunately, only players can use ChatMentions."));
		run("join Bob", "join Alice chatmentions.admin");
		assertTrue(run("chat Bob /chatmentions help").contains("[Bob] [ChatMentions] Requires chatmentions.admin permission node."));
		// Alice holds chatmentions.admin but not chatmentions.toggle or chatmentions.disable, so
		// each of those subcommands checks its own node.
		assertTrue(run("chat Alice /chatmentions toggle all").contains("[Alice] [ChatMentions] Requires chatmentions.toggle permission node."));
		assertTrue(run("chat Alice /chatmentions disable").contains("[Alice] [ChatMentions] Requires chatmentions.disable permission node."));
		assertTrue(run("chat Alice /chatmentions nonsense").contains("[Alice] [ChatMentions] Invalid arguments! Try /chatmentions help."));
	}

	@Test
	void joinMessage() throws Exception {
		start();
		// The default config has the join message on.
		assertEquals("[Carol] [ChatMentions] This server runs ChatMentions by ExampleAuthor.\n", run("join Carol"));
	}

	@Test
	void quitSwitchesTogglesBackOn() throws Exception {
		start();
		// Dave switches everything off, then quits and rejoins, so if the following toggle
		// disables messages, they were back on.
		run("join Dave chatmentions.admin chatmentions.toggle", "chat Dave /chatmentions toggle all", "quit Dave", "join Dave chatmentions.admin chatmentions.toggle");
		assertTrue(run("chat Dave /chatmentions toggle messages").contains("Messages have been disabled."));
		run("quit Dave");
	}

	@Test
	void mentionNotifiesEveryNamedPlayer() throws Exception {
		start();
		// Bob turned his sounds off, so Alice alone hears the sound, and both get the message.
		run("join Alice", "join Bob chatmentions.admin chatmentions.toggle", "join Carol", "chat Bob /chatmentions toggle sounds");
		assertEquals("[Alice] sound ENTITY_PLAYER_LEVELUP\n[Alice] Carol mentioned you in chat!\n[Bob] Carol mentioned you in chat!\n",
				mentions("chat Carol hi Alice and Bob"));
		run("quit Bob");
	}

	@Test
	void mentionsFollowTheSettingsAndEachToggle() throws Exception {
		// sound, message: what Nat (no toggle), Mia (messages off), Sam (sounds off) and Ada (all off) get
		String[][] cases = {
				{ "true", "true", "[Nat] sound ENTITY_ARROW_HIT_PLAYER\n[Nat] named by Zed\n[Mia] sound ENTITY_ARROW_HIT_PLAYER\n[Sam] named by Zed\n" },
				{ "true", "false", "[Nat] sound ENTITY_ARROW_HIT_PLAYER\n[Mia] sound ENTITY_ARROW_HIT_PLAYER\n" },
				{ "false", "true", "[Nat] named by Zed\n[Sam] named by Zed\n" },
				{ "false", "false", "" } };
		// The config is written before the first start, so its folder must exist already.
		Files.createDirectories(config().getParent());
		for (String[] settings : cases) {
			Files.writeString(config(), "join-message: false\nsound: " + settings[0] + "\nmessage: " + settings[1]
					+ "\nmentioned-sound: DING\nmentioned-message: named by %mentioner%\n");
			start();
			String toggler = " chatmentions.admin chatmentions.toggle";
			run("join Nat", "join Mia" + toggler, "join Sam" + toggler, "join Ada" + toggler, "join Zed",
					"chat Mia /chatmentions toggle messages", "chat Sam /chatmentions toggle sounds", "chat Ada /chatmentions toggle all");
			// For sound true and message false, Nat and Mia (sound still on) each get a sound
			// line. Sam has sounds off and messages are off in the config, so he gets nothing, and
			// Ada gets nothing.
			assertEquals(settings[2], mentions("chat Zed Nat Mia Sam Ada"), "sound " + settings[0] + ", message " + settings[1]);
			run("quit Mia", "quit Sam", "quit Ada");
		}
	}
}
