/*
 * Handles the /chatmentions command for players, routing on the first argument to info screens,
 * per-player mention toggles, a config reload or disabling the plugin. Console senders get a
 * notice and stop there. Every other path first needs chatmentions.admin, and toggle and disable
 * each check a second node on top of it. Replies are either framed with titleBar and lowerBar or
 * start with prefix, and go out through sendPlayerMessage.
 */
package me.diam.chatmentions.commands;

import static me.diam.chatmentions.ChatMentions.version;
import static me.diam.chatmentions.utilities.Utility.lowerBar;
import static me.diam.chatmentions.utilities.Utility.prefix;
import static me.diam.chatmentions.utilities.Utility.sendConsoleMessage;
import static me.diam.chatmentions.utilities.Utility.sendPlayerMessage;
import static me.diam.chatmentions.utilities.Utility.titleBar;

import me.diam.chatmentions.ChatMentions;
import me.diam.chatmentions.toggles.Toggle;
import me.diam.chatmentions.toggles.ToggleType;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatMentionsCommand implements CommandExecutor {
	
	@SuppressWarnings("unused")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		// The name check ignores case; any other command routed here skips everything and reaches
		// the final return true.
		if (cmd.getName().equalsIgnoreCase("chatmentions")) {
			// Only players get past this point, so the cast below cannot fail.
			if (!(sender instanceof Player)) {
				sendConsoleMessage(titleBar());
				sendConsoleMessage(prefix + "Unfortunately, only players can use ChatMentions.");
				sendConsoleMessage("For assistance, refer to the plugin's development page:");
				sendConsoleMessage("&awww.plugins.example/chatmentions");
				sendConsoleMessage(lowerBar()); return true;
			}
			
			Player p = (Player) sender;
			
			// The admin node gates every subcommand, including the bare command, so a toggle needs
			// chatmentions.admin and chatmentions.toggle together.
			if (sender.hasPermission("chatmentions.admin")) {
				// Checked first so that args[0] below is only read when at least one argument
				// exists.
				if (args.length < 1) {
					sendPlayerMessage(p, titleBar());
					sendPlayerMessage(p, "ChatMentions " + version + " &7by &b_quill&7.");
					sendPlayerMessage(p, "Type &b/chatmentions help &7for commands!");
					sendPlayerMessage(p, lowerBar()); return true;
				}
				
				else if (args[0].equalsIgnoreCase("version")) {
					sendPlayerMessage(p, titleBar());
					sendPlayerMessage(p, "Plugin Build: " + version);
					sendPlayerMessage(p, "Working Versions: &b1.8&7, &b1.9&7, &b1.10");
					sendPlayerMessage(p, "Author: &b_quill &7(&awww.profile.example/quill&7)");
					sendPlayerMessage(p, lowerBar()); return true;
				}
				
				else if (args[0].equalsIgnoreCase("toggle")) {
					if (sender.hasPermission("chatmentions.toggle")) {
						// Same guard for args[1]: "/chatmentions toggle" alone lists the three
						// options instead of reading a missing second argument.
						if (args.length < 2) {
							sendPlayerMessage(p, titleBar());
							sendPlayerMessage(p, "Available toggle options:");
							sendPlayerMessage(p, "&3&l> &atoggle all &8| &7Toggle sounds and messages");
							sendPlayerMessage(p, "&3&l> &atoggle messages &8| &7Toggle messages");
							sendPlayerMessage(p, "&3&l> &atoggle sounds &8| &7Toggle sounds");
							sendPlayerMessage(p, lowerBar()); return true;
						}
						
						else if (args[0].equalsIgnoreCase("toggle") && args[1].equalsIgnoreCase("messages")) {
							// toggledType is asked only after toggle has run, so the word shown
							// describes the state this command just produced.
							Toggle.toggle(ToggleType.MESSAGE, p);
							String toggledType = Toggle.toggledType(ToggleType.MESSAGE, p);
							sendPlayerMessage(p, prefix + "Messages have been &b" + toggledType + "&7."); return true;
						}
						
						else if (args[0].equalsIgnoreCase("toggle") && args[1].equalsIgnoreCase("sounds")) {
							Toggle.toggle(ToggleType.SOUND, p);
							String toggledType = Toggle.toggledType(ToggleType.SOUND, p);
							sendPlayerMessage(p, prefix + "Sounds have been &b" + toggledType + "&7.");  return true;
						}
						
						else if (args[0].equalsIgnoreCase("toggle") && args[1].equalsIgnoreCase("all")) {
							// One ALL toggle drives both lines below, so messages and sounds are
							// reported with the same word.
							Toggle.toggle(ToggleType.ALL, p);
							String toggledType = Toggle.toggledType(ToggleType.ALL, p);
							sendPlayerMessage(p, prefix + "Messages have been &b" + toggledType + "&7.");
							sendPlayerMessage(p, prefix + "Sounds have been &b" + toggledType + "&7.");  return true;
						}
					}
					
					else {
						sendPlayerMessage(p, prefix + "&cYou do not have permission to do this!"); 
						sendPlayerMessage(p, prefix + "&6Requires &echatmentions.toggle &6permission node."); return true;
					}
				}
					
				else if (args[0].equalsIgnoreCase("report") || args[0].equalsIgnoreCase("error")) {
					sendPlayerMessage(p, titleBar());
					sendPlayerMessage(p, "Report plugin errors to the development page:");
					sendPlayerMessage(p, "&awww.plugins.example/chatmentions");
					sendPlayerMessage(p, lowerBar()); return true;
				}
				
				else if (args[0].equalsIgnoreCase("reload")) {
					sendPlayerMessage(p, titleBar());
					sendPlayerMessage(p, "Saving and reloading configuration...");
					// reloadConfig reads the file from disk first, so saveConfig then writes back
					// what was just read; swapping them would save the in-memory values over the
					// file before reloading.
					ChatMentions.getInstance().reloadConfig(); 
					ChatMentions.getInstance().saveConfig();
					sendPlayerMessage(p, "Configuration saved and reloaded!");
					sendPlayerMessage(p, "&aOperation successfully completed.");
					sendPlayerMessage(p, lowerBar()); return true;
				}
				
				else if (args[0].equalsIgnoreCase("help")) {
					sendPlayerMessage(p, titleBar());
					sendPlayerMessage(p, "&a/chatmentions toggle &8| &7Toggles mentions on/off");
					sendPlayerMessage(p, "&a/chatmentions version &8| &7Plugin version information");
					sendPlayerMessage(p, "&a/chatmentions reload &8| &7Reload the configuration file");
					sendPlayerMessage(p, "&a/chatmentions disable &8| &7Force-disable the plugin");
					sendPlayerMessage(p, "&a/chatmentions report &8| &7Report a plugin error");
					sendPlayerMessage(p, lowerBar()); return true;
				}
				
				else if (args[0].equalsIgnoreCase("disable")) {
					if (sender.hasPermission("chatmentions.disable")) {
						sendPlayerMessage(p, titleBar());
						sendPlayerMessage(p, "Disabling ChatMentions by _quill...");
						sendPlayerMessage(p, "To re-enable, please restart your server.");
						sendPlayerMessage(p, "ChatMentions " + version + " &3has been disabled!");
						sendPlayerMessage(p, lowerBar());
						// The messages are sent before the plugin is disabled, so the player sees
						// the full notice first.
						ChatMentions.getInstance().getPluginLoader().disablePlugin(ChatMentions.getInstance());
						return true;
					}
					
					else {
						sendPlayerMessage(p, prefix + "&cYou do not have permission to do this!"); 
						sendPlayerMessage(p, prefix + "&6Requires &echatmentions.disable &6permission node."); return true;
					}
				}
				
				else {
					// Any first argument not matched above, such as "foo", lands here.
					sendPlayerMessage(p, prefix + "Invalid arguments! Try &b/chatmentions help&7."); return true;
				}
			}
			
			else {
				sendPlayerMessage(p, prefix + "&cYou do not have permission to do this!"); 
				sendPlayerMessage(p, prefix + "&6Requires &echatmentions.admin &6permission node."); return true;
			}
		}
		
		// Returning true on every path stops Bukkit from printing the command's usage text.
		return true;
	}
}
