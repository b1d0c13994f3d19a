// Stand-in for the Bukkit API: loads a plug-in through its plugin.yml, enables and disables it.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginLoader {
	private final Server server;

	public PluginLoader(Server server) {
		this.server = server;
	}

	public JavaPlugin loadPlugin(ClassLoader classLoader, File pluginsFolder) throws Exception {
		PluginDescriptionFile description;
		try (InputStream in = classLoader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(new Yaml().load(in));
		}
		JavaPlugin plugin = (JavaPlugin) classLoader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(server, this, description, new File(pluginsFolder, description.getName()), classLoader);
		return plugin;
	}

	public void enablePlugin(JavaPlugin plugin) {
		PluginManager manager = server.getPluginManager();
		for (String name : plugin.getDescription().getCommands()) {
			// Each command is stored only under its lower-cased name. Bukkit also registers
			// aliases and a plugin-name-prefixed fallback label.
			manager.commands.put(name.toLowerCase(), new PluginCommand(name, plugin));
		}
		manager.plugins.add(plugin);
		plugin.onEnable();
	}

	// runs onDisable, then unhooks the plug-in's listeners and commands
	public void disablePlugin(JavaPlugin plugin) {
		PluginManager manager = server.getPluginManager();
		if (manager.plugins.remove(plugin)) {
			plugin.onDisable();
			manager.handlers.removeIf(handler -> handler.plugin() == plugin);
			manager.commands.values().removeIf(command -> command.getPlugin() == plugin);
		}
	}
}
