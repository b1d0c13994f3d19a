/*
 * On each chat message, notifies every online player whose name appears in the text with a sound,
 * a message, both or neither. The server-wide mode from NotificationHandler.enabledNotifications
 * decides which notifications exist at all. Each player's disabled toggle from getDisabledToggles
 * then removes the ones they turned off. The text and sound are resolved once per message, before
 * the loop.
 */
package me.diam.chatmentions.handlers;

import static me.diam.chatmentions.utilities.Variables.ALL;
import static me.diam.chatmentions.utilities.Variables.M_MENTIONED;
import static me.diam.chatmentions.utilities.Variables.S_MENTIONED;
import static me.diam.chatmentions.utilities.Variables.stringToSound;

import me.diam.chatmentions.toggles.ToggleType;
import me.diam.chatmentions.utilities.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class MentionHandler implements Listener {
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onChat(AsyncPlayerChatEvent e) {
		Player sender = e.getPlayer();
		// For example, a configured "%mentioner% mentioned you!" sent by Steve becomes "Steve
		// mentioned you!"; the placeholder has no regex metacharacters, so replaceAll matches it
		// literally.
		String mentionMessage = ConfigManager.getString("mentioned-message").replaceAll("%mentioner%", sender.getName());
		Sound soundToPlay = stringToSound(ConfigManager.getString("mentioned-sound"));
		
		for (Player all : Bukkit.getServer().getOnlinePlayers()) {
			// contains is a case-sensitive substring test, so Steve matches "hey Steve" but not
			// "hey steve", and the sender is not excluded.
			if (e.getMessage().contains(all.getName())) {
				if (NotificationHandler.enabledNotifications() == ALL) {
					if (NotificationHandler.getDisabledToggles(all) == ToggleType.ALL) {
						continue;
					}
					
					else if (NotificationHandler.getDisabledToggles(all) == ToggleType.MESSAGE) {
						all.playSound(all.getLocation(), soundToPlay, 1, 1);
						continue;
					}
					
					else if (NotificationHandler.getDisabledToggles(all) == ToggleType.SOUND) {
						all.sendMessage(mentionMessage);
						continue;
					}
					
					else {
						all.playSound(all.getLocation(), soundToPlay, 1, 1);
						all.sendMessage(mentionMessage);
						continue;
					}
				}
				
				if (NotificationHandler.enabledNotifications() == M_MENTIONED) {
					if (NotificationHandler.getDisabledToggles(all) == ToggleType.ALL) {
						continue;
					}
					
					else if (NotificationHandler.getDisabledToggles(all) == ToggleType.MESSAGE) {
						continue;
					}
					
					else if (NotificationHandler.getDisabledToggles(all) == ToggleType.SOUND) {
						all.sendMessage(mentionMessage);
						continue;
					}
					
					else {
						all.sendMessage(mentionMessage);
						continue;
					}
				}
				
				if (NotificationHandler.enabledNotifications() == S_MENTIONED) {
					if (NotificationHandler.getDisabledToggles(all) == ToggleType.ALL) {
						continue;
					}
					
					else if (NotificationHandler.getDisabledToggles(all) == ToggleType.MESSAGE) {
						all.playSound(all.getLocation(), soundToPlay, 1, 1);
						continue;
					}
					
					else if (NotificationHandler.getDisabledToggles(all) == ToggleType.SOUND) {
						continue;
					}
					
					else {
						all.playSound(all.getLocation(), soundToPlay, 1, 1);
						continue;
					}
				}
				
				else {
					continue;
				}
			}
		}
	}
}
