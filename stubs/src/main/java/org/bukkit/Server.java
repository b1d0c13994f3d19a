// Stand-in for a Minecraft server and the Bukkit API's Server: no registry here serves either. Run in a folder
// whose plugins/ holds plug-in jars, it loads and enables each, then reads console lines from standard input:
//   join NAME [PERMISSION ...] | chat NAME TEXT (a TEXT that starts with / is a command) | quit NAME | /COMMAND ARGS | stop
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginLoader;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File pluginsFolder;
	private final PrintStream out;
	private final ConsoleCommandSender console;
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final PluginLoader pluginLoader = new PluginLoader(this);

	public Server(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		this.console = new ConsoleCommandSender(out);
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out);
		File[] jars = server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		System.out.println("Done! Console lines: join NAME [PERMISSION ...], chat NAME TEXT, quit NAME, /COMMAND ARGS, stop");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.run(line);
		}
		server.stop();
	}

	// loads the plug-in that plugin.yml in this class loader names, and enables it
	public void load(ClassLoader classLoader) throws Exception {
		pluginLoader.enablePlugin(pluginLoader.loadPlugin(classLoader, pluginsFolder));
	}

	// one console line, but stop
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		Player player = words.length > 1 ? players.get(words[1]) : null;
		if (words[0].startsWith("/")) {
			dispatch(console, line.trim().substring(1));
		} else if (words[0].equals("join") && words.length > 1 && player == null) {
			player = new Player(words[1], List.of(words).subList(2, words.length), out);
			players.put(player.getName(), player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("chat") && player != null && words.length > 2) {
			String text = line.trim().split("\\s+", 3)[2];
			if (text.startsWith("/")) {
				dispatch(player, text.substring(1));
			} else {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
				pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					// Handlers may change the chat event's message in Bukkit, and the server then
					// broadcasts that changed message in the event's format. This stub ignores
					// both and always prints the original text as "<NAME> text".
					broadcastMessage("<" + player.getName() + "> " + text);
				}
			}
		} else if (words[0].equals("quit") && player != null) {
			pluginManager.callEvent(new PlayerQuitEvent(player));
			players.remove(player.getName());
		} else {
			out.println("Unknown console line (or no such player): " + line);
		}
	}

	public void stop() {
		List<JavaPlugin> plugins = pluginManager.getPlugins();
		for (int i = plugins.size() - 1; i >= 0; i--) {
			pluginLoader.disablePlugin(plugins.get(i));
		}
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		PluginCommand command = pluginManager.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/**
	 * Bukkit's broadcastMessage reaches only players holding the user broadcast permission and
	 * returns how many got it. This stub sends to every online player and the console and returns
	 * nothing.
	 */
	public void broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}
}
