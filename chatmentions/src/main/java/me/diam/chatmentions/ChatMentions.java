/*
 * Plugin entry point. On enable it stores itself in a static field so other classes can reach the
 * server and config through getInstance(). It then reads the version and website from the plugin
 * description, registers the chatmentions command executor and three event listeners, and prints a
 * console banner. Finally it creates the data folder and a default config.yml if none exists. On
 * disable it clears the static instance and prints a closing banner, and colour() is the shared
 * helper that turns '&' codes into chat colours for messages across the plugin.
 */
package me.diam.chatmentions;

import java.io.File;

import me.diam.chatmentions.commands.ChatMentionsCommand;
import me.diam.chatmentions.handlers.MentionHandler;
import me.diam.chatmentions.listeners.PlayerJoinListener;
import me.diam.chatmentions.listeners.PlayerQuitListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatMentions extends JavaPlugin {
	/**
	 * Set in onEnable and cleared in onDisable, so getInstance() returns null outside that window.
	 */
	static JavaPlugin instance;
	public static JavaPlugin getInstance() {
		return instance;
	}
	/**
	 * Public so the command classes can print it; it is null until onEnable reads it from the
	 * plugin description.
	 */
	public static String version;
	static String website;
 
	public void onEnable() {
		// This must be assigned first because the config block below reaches the data folder
		// through getInstance().
		instance = this;
		version = getDescription().getVersion();
		website = getDescription().getWebsite();
		// If the plugin description declares no chatmentions command, getCommand returns null and
		// this line throws, aborting the enable.
		this.getCommand("chatmentions").setExecutor(new ChatMentionsCommand());
		getServer().getPluginManager().registerEvents(new MentionHandler(), this);
		getServer().getPluginManager().registerEvents(new PlayerJoinListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerQuitListener(), this);
		Bukkit.getServer().getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(colour("&3&m&l-------------&r&3[&bChatMentions&3]&3&m&l-------------"));
		Bukkit.getServer().getConsoleSender().sendMessage(colour("&3Enabled ChatMentions version " + version));
		Bukkit.getServer().getConsoleSender().sendMessage(colour("&3Developer: &b_pluginmaker (&aDiscord: #user0000&b)"));
		Bukkit.getServer().getConsoleSender().sendMessage(" ");
		Bukkit.getServer().getConsoleSender().sendMessage(colour("&3If you encounter plugin errors, report them at:"));
		// The website is appended outside colour(), so if the description sets none the console
		// shows the text "null".
		Bukkit.getServer().getConsoleSender().sendMessage(colour("&b") + website);
		Bukkit.getConsoleSender().sendMessage(colour("&3&m&l-------------------------------------"));
		Bukkit.getServer().getConsoleSender().sendMessage(" ");
		
		try {
			if (!getInstance().getDataFolder().exists()) {
				getInstance().getDataFolder().mkdirs();
			}
			File file = new File(getInstance().getDataFolder(), "config.yml");
			// The bundled default is copied out only when config.yml is missing, and an existing
			// file is never overwritten. getConfig() loads the file from disk on its first use.
			if (!file.exists()) {
				Bukkit.getConsoleSender().sendMessage(colour("&3&m&l-------------&r&3[&bChatMentions&3]&3&m&l-------------"));
				Bukkit.getConsoleSender().sendMessage(colour("&3No configuration file was found!"));
				Bukkit.getConsoleSender().sendMessage(colour("&bCreating one for you..."));
				Bukkit.getConsoleSender().sendMessage(colour("&3&m&l-------------------------------------"));
				getInstance().saveDefaultConfig();
			} else {
				Bukkit.getConsoleSender().sendMessage(colour("&3&m&l-------------&r&3[&bChatMentions&3]&3&m&l-------------"));
				Bukkit.getConsoleSender().sendMessage(colour("&3Loading ChatMentions version" + version + "."));
				Bukkit.getConsoleSender().sendMessage(colour("&3Loading configuration file..."));
				Bukkit.getConsoleSender().sendMessage(colour("&3&m&l-------------------------------------"));
			}
		} catch (Exception e) {
			// Any exception from the folder check, the file check or the default copy is reported
			// here with its stack trace. It is not rethrown, so enabling still completes with the
			// listeners and command already registered.
			Bukkit.getServer().getConsoleSender().sendMessage(" ");
			Bukkit.getConsoleSender().sendMessage(colour("&3&m&l-------------&r&3[&bChatMentions&3]&3&m&l-------------"));
			Bukkit.getConsoleSender().sendMessage(colour("&cWe ran into an error while loading configuration file!"));
			Bukkit.getConsoleSender().sendMessage(colour("&cPlease send this to the plugin developer:"));
			e.printStackTrace();
			Bukkit.getConsoleSender().sendMessage(colour("&c|| END STACKTRACE"));
			Bukkit.getConsoleSender().sendMessage(colour("&3&m&l-------------------------------------"));
			Bukkit.getServer().getConsoleSender().sendMessage(" ");
		}
	}
	
	public void onDisable() {
		// Clearing the instance makes any later getInstance() call return null.
		instance = null;
		Bukkit.getServer().getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(colour("&3&m&l-------------&r&3[&bChatMentions&3]&3&m&l-------------"));
		Bukkit.getConsoleSender().sendMessage(colour("&3Disabled ChatMentions by &b_pluginmaker&3!"));
		Bukkit.getConsoleSender().sendMessage(colour("&3Developer: &awww.profiles.example/profile/0000000"));
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(colour("&3If you encounter plugin errors, report them at:"));
		Bukkit.getConsoleSender().sendMessage(colour("&bwww.plugin-page.example/chatmentions"));
		Bukkit.getConsoleSender().sendMessage(colour("&3&m&l-------------------------------------"));
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(colour("&3&m&l-------------&r&3[&bChatMentions&3]&3&m&l-------------"));
		Bukkit.getConsoleSender().sendMessage(colour("&eDO NOT use &6/reload&e! It may break the plugin."));
		Bukkit.getConsoleSender().sendMessage(colour("&3You will receive NO support for doing this!"));
		Bukkit.getConsoleSender().sendMessage(colour("&3&m&l-------------------------------------"));
		Bukkit.getServer().getConsoleSender().sendMessage(" ");
	}
	
	/**
	 * Each '&' followed by a valid colour or format code becomes the section sign Bukkit uses for
	 * formatting, so "&3Hi" renders "Hi" in dark aqua. An '&' that is not followed by such a code
	 * is left unchanged.
	 */
	public static String colour(String content) {
		return ChatColor.translateAlternateColorCodes('&', content);
	}
}
