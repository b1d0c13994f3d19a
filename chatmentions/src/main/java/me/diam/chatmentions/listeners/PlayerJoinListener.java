package me.diam.chatmentions.listeners;

import me.diam.chatmentions.utilities.ConfigManager;
import me.diam.chatmentions.utilities.Utility;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 *
 * Detect when a player joins and send message if enabled
 *
 */
public class PlayerJoinListener implements Listener {

    /**
     * When a player joins the server and if the config option is true send
     * message
     *
     * @param e PlayerJoinEvent EventHandler
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onJoin(PlayerJoinEvent e) {
        // Only the config text "true", in any letter case, sends the message. Any other value
        // sends nothing.
        if (ConfigManager.getString("join-message").equalsIgnoreCase("true")) {
            Utility.sendPlayerMessage(e.getPlayer(), Utility.joinMessage());
        } else {
            return;
        }
    }

}
