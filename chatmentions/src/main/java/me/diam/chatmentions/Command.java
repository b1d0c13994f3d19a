/*
 * Handles /chatmentions. Console and other non-player senders get a notice printed to the server
 * console saying that only players may use it. Players without chatmentions.admin get a permission
 * message, and admins get a subcommand chosen case-insensitively by the first argument.
 * Subcommands print info panels, reload and save the plugin config, or disable the plugin, and
 * toggle and disable also check their own permission node on top of the admin node. Every path
 * returns true, so Bukkit never shows the command's usage text. It reads the shared plugin
 * instance and version from ChatMentions, so it relies on the plugin being enabled.
 */
package me.diam.chatmentions;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command implements CommandExecutor {
	  public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String commandLabel, String[] args) {
		    // The name check lets this executor ignore any other command it might be bound to;
		    // those fall through to the final return true.
		    if (cmd.getName().equalsIgnoreCase("chatmentions")) {
		      // Non-player senders, such as the console or a command block, have their notice
		      // written to the server console, not sent back to the sender.
		      if (!(sender instanceof Player)) {
					ChatMentions.getInstance().getServer().getConsoleSender().sendMessage(ChatMentions.colour("&3&m&l-------------&r&3[&bChatMentions&3]&3&m&l-------------"));
					ChatMentions.getInstance().getServer().getConsoleSender().sendMessage(ChatMentions.colour("&3[&bChatMentions&3] &7Unfortunately, only players can use ChatMentions."));
			        ChatMentions.getInstance().getServer().getConsoleSender().sendMessage(ChatMentions.colour("For assistance, refer to the plugin's development page:"));
			        ChatMentions.getInstance().getServer().getConsoleSender().sendMessage(ChatMentions.colour("&awww.plugin-page.example/chatmentions"));
					ChatMentions.getInstance().getServer().getConsoleSender().sendMessage(ChatMentions.colour("&3&m&l-------------------------------------"));
		        return true;
		      } else {
		        Player p = (Player)sender;
		        // chatmentions.admin gates every form of the command, including the bare one with
		        // no arguments.
		        if (sender.hasPermission("chatmentions.admin")) {
		        	// This length check must come before the subcommand dispatch, because reading
		        	// args[0] on an empty array would throw.
		        	if (args.length < 1) {
	        			
	        			p.sendMessage(ChatMentions.colour("&3&m&l-------------&r&3[&bChatMentions&3]&3&m&l-------------"));
	        			p.sendMessage(ChatMentions.colour("ChatMentions " + ChatMentions.version + " &7by &b_pluginmaker&7."));
	        			p.sendMessage(ChatMentions.colour("Type &b/chatmentions help &7for commands!"));
	        			p.sendMessage(ChatMentions.colour("&3&m&l-------------------------------------"));
		        		return true;
		        	}
		        	
		        	if (args[0].equalsIgnoreCase("version")) {
		        		
	        			p.sendMessage(ChatMentions.colour("&3&m&l-------------&r&3[&bChatMentions&3]&3&m&l-------------"));
	        			p.sendMessage(ChatMentions.colour("Plugin Build: " + ChatMentions.version));
	        			p.sendMessage(ChatMentions.colour("Working Versions: &b1.8&7, &b1.9&7, &b1.10"));
	        			p.sendMessage(ChatMentions.colour("Author: &b_pluginmaker &7(&aDiscord: user#0000)"));
	        			p.sendMessage(ChatMentions.colour("&3&m&l-------------------------------------"));
		        		return true;		        		
		        	} else if (args[0].equalsIgnoreCase("toggle")) {
		        		// Toggle needs chatmentions.toggle in addition to chatmentions.admin.
		        		if (!sender.hasPermission("chatmentions.toggle")) {
		        			p.sendMessage(ChatMentions.colour("&3[&bChatMentions&3] &7&cYou do not have permission to do this!"));
		        			p.sendMessage(ChatMentions.colour("&3[&bChatMentions&3] &7&6Requires &echatmentions.toggle &6permission node."));
				            return true;
		        		} else {        			
		        			// When no option is given, as in plain /chatmentions toggle, the list
		        			// of available options is printed.
		        			if (args.length < 2) {
		        				p.sendMessage(ChatMentions.colour("&3&m&l-------------&r&3[&bChatMentions&3]&3&m&l-------------"));
		        				p.sendMessage(ChatMentions.colour("Available toggle options:"));
		        				p.sendMessage(ChatMentions.colour("&3&l> &atoggle all &8| &7Toggle sounds and messages"));
		        				p.sendMessage(ChatMentions.colour("&3&l> &atoggle messages &8| &7Toggle messages"));
		        				p.sendMessage(ChatMentions.colour("&3&l> &atoggle sounds &8| &7Toggle sounds"));
		        				p.sendMessage(ChatMentions.colour("&3&m&l-------------------------------------"));
		        				return true;
		        			}
		        			return true;
		        		}
		        	} else if (args[0].equalsIgnoreCase("report") || args[0].equalsIgnoreCase("error")) {
		        		
	        			// "report" and "error" are aliases that both show the same development
	        			// page notice.
	        			p.sendMessage(ChatMentions.colour("&3&m&l-------------&r&3[&bChatMentions&3]&3&m&l-------------"));
			        	p.sendMessage(ChatMentions.colour("Report plugin errors to the development page:"));
			        	p.sendMessage(ChatMentions.colour("&awww.plugin-page.example/chatmentions"));
		 				p.sendMessage(ChatMentions.colour("&3&m&l-------------------------------------"));
		        		return true;
		        	} else if (args[0].equalsIgnoreCase("reload")) {
		        		
	        			p.sendMessage(ChatMentions.colour("&3&m&l-------------&r&3[&bChatMentions&3]&3&m&l-------------"));
			        	p.sendMessage(ChatMentions.colour("Saving and reloading configuration..."));
			        	// reloadConfig discards the in-memory config and re-reads config.yml from
			        	// the data folder. saveConfig then writes the freshly loaded values back
			        	// to that same file.
			        	ChatMentions.getInstance().reloadConfig();
			        	ChatMentions.getInstance().saveConfig();
			        	p.sendMessage(ChatMentions.colour("Configuration saved and reloaded!"));
			        	p.sendMessage(ChatMentions.colour("&aOperation successfully completed."));
		 				p.sendMessage(ChatMentions.colour("&3&m&l-------------------------------------"));
		        		return true;
		        	} else if (args[0].equalsIgnoreCase("help")) {
		        		
	        			p.sendMessage(ChatMentions.colour("&3&m&l-------------&r&3[&bChatMentions&3]&3&m&l-------------"));
	        			p.sendMessage(ChatMentions.colour("&a/chatmentions toggle &8| &7Toggles mentions on/off"));
	        			p.sendMessage(ChatMentions.colour("&a/chatmentions version &8| &7Plugin version information"));
	        			p.sendMessage(ChatMentions.colour("&a/chatmentions reload &8| &7Reload the configuration file"));
	        			p.sendMessage(ChatMentions.colour("&a/chatmentions disable &8| &7Force-disable the plugin"));
	        			p.sendMessage(ChatMentions.colour("&a/chatmentions report &8| &7Report a plugin error"));
		 				p.sendMessage(ChatMentions.colour("&3&m&l-------------------------------------"));
		        		return true;
		        	} else if (args[0].equalsIgnoreCase("disable")) {
		        		// Disable needs chatmentions.disable in addition to chatmentions.admin.
		        		if (!sender.hasPermission("chatmentions.disable")) {
		        			p.sendMessage(ChatMentions.colour("&3[&bChatMentions&3] &7&cYou do not have permission to do this!"));
		        			p.sendMessage(ChatMentions.colour("&3[&bChatMentions&3] &7&6Requires &echatmentions.disable &6permission node."));
				            return true;
		        		} else {        			
		        			p.sendMessage(ChatMentions.colour("&3&m&l-------------&r&3[&bChatMentions&3]&3&m&l-------------"));
		        			p.sendMessage(ChatMentions.colour("Disabling ChatMentions by _pluginmaker..."));
		        			p.sendMessage(ChatMentions.colour("To re-enable, please restart your server."));
		        			p.sendMessage(ChatMentions.colour("ChatMentions " + ChatMentions.version + " &3has been disabled!"));
		        			p.sendMessage(ChatMentions.colour("&3&m&l-------------------------------------"));
		        			// The messages are sent before this call because disablePlugin runs
		        			// onDisable, which sets the static instance to null. Both
		        			// getInstance() calls are evaluated before disablePlugin runs, so it
		        			// still receives the plugin.
		        			ChatMentions.getInstance().getPluginLoader().disablePlugin(ChatMentions.getInstance());
		        			return true;
		        		}
		        	}
		        } else {
		        	// Players lacking chatmentions.admin get this message for every subcommand,
		        	// including the bare command.
		        	p.sendMessage(ChatMentions.colour("&3[&bChatMentions&3] &7&cYou do not have permission to do this!"));
		        	p.sendMessage(ChatMentions.colour("&3[&bChatMentions&3] &7&6Requires &echatmentions.admin &6permission node."));
		        	return true;
		        }
		        // This is reached only when the first argument matches no subcommand, for example
		        // /chatmentions foo.
		        p.sendMessage(ChatMentions.colour("&3[&bChatMentions&3] &7Invalid arguments! Try &b/chatmentions help&7."));
		        return true;
		    }
		}
		// This is reached only for commands whose name is not chatmentions.
		return true;
    }
}
