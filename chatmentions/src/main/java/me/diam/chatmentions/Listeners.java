/*
 * Two player event handlers. One greets each joining player when the config's join-message flag is
 * true. The other scans each uncancelled chat message for online players' names and notifies every
 * matched player with the configured sound, message, or both, putting the sender's name in place
 * of %mentioner%.
 */
package me.diam.chatmentions;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class Listeners implements Listener {
	
	@EventHandler(priority = EventPriority.LOW)
	public void onJoin(PlayerJoinEvent e) {
		if (ChatMentions.getInstance().getConfig().getBoolean("join-message")) {
			e.getPlayer().sendMessage(ChatMentions.colour("&3[&bChatMentions&3] &7This server is running ChatMentions by _pluginmaker."));
		}
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		if (e.isCancelled()) {
			return;
		} else {
			for (Player all : Bukkit.getOnlinePlayers()) {
				// Matching is a case-insensitive substring test, so a player named Al is mentioned
				// by "hello all". The sender can also match their own name.
				if (e.getMessage().toLowerCase().contains(all.getName().toLowerCase())) {
					if (ChatMentions.getInstance().getConfig().getBoolean("enabled.sound")) {
					    if (ChatMentions.getInstance().getConfig().getString("mentions.sound") == null) {
					    	Bukkit.getConsoleSender().sendMessage(ChatMentions.colour("&3[&bChatMentions&3] &cERROR ATTEMPTING TO PLAY SOUND '") + ChatMentions.getInstance().getConfig().getString("mentions.sound") + "' - no sound effect provided!");
					    } else {
					    	try {
		        				// Sound.valueOf throws for a name that is not a constant in the
		        				// server's Sound enum. The catch logs the name, and the message
		        				// step below still runs.
		        				all.playSound(all.getLocation(), Sound.valueOf(ChatMentions.getInstance().getConfig().getString("mentions.sound")), 1, 1);
		        			} catch (Exception e1) {
		        				Bukkit.getConsoleSender().sendMessage(ChatMentions.colour("&3[&bChatMentions&3] &cERROR ATTEMPTING TO PLAY SOUND '") + ChatMentions.getInstance().getConfig().getString("mentions.sound") + "' - unknown sound effect!");
		        			}
					    }
					}
					if (ChatMentions.getInstance().getConfig().getBoolean("enabled.message")) {
		        		all.sendMessage(ChatMentions.colour(ChatMentions.getInstance().getConfig().getString("mentions.message").replaceAll("%mentioner%", e.getPlayer().getName())));
					}
				}
			}
		}
	}
}
