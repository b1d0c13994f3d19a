// Stand-in for the Bukkit API: the plug-in's main class; its config is plugins/<name>/config.yml over the jar's config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public abstract class JavaPlugin {
	private Server server;
	private PluginLoader loader;
	private PluginDescriptionFile description;
	private File dataFolder;
	private ClassLoader classLoader;
	private FileConfiguration config;

	public final void init(Server server, PluginLoader loader, PluginDescriptionFile description, File dataFolder,
			ClassLoader classLoader) {
		this.server = server;
		this.loader = loader;
		this.description = description;
		this.dataFolder = dataFolder;
		this.classLoader = classLoader;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginLoader getPluginLoader() {
		return loader;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginManager().getCommand(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * A read failure throws UncheckedIOException here, whereas Bukkit logs it and carries on with
	 * whatever it loaded.
	 */
	public void reloadConfig() {
		try (InputStream defaults = classLoader.getResourceAsStream("config.yml")) {
			config = new FileConfiguration(configFile(), defaults);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		getConfig().save(configFile());
	}

	public void saveDefaultConfig() {
		if (!configFile().exists()) {
			try (InputStream defaults = classLoader.getResourceAsStream("config.yml")) {
				dataFolder.mkdirs();
				Files.copy(defaults, configFile().toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	private File configFile() {
		return new File(dataFolder, "config.yml");
	}
}
