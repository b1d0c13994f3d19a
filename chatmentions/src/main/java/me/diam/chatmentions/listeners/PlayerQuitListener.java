package me.diam.chatmentions.listeners;

import me.diam.chatmentions.toggles.Toggle;
import me.diam.chatmentions.toggles.ToggleType;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Detects when a Player quits, if disabled features it enables it again
 */
public class PlayerQuitListener implements Listener {

    //Player Quit EventHandler
    /**
     * Detects when a player has quit the server, if features are disabled
     * it enables them again
     *
     * @param e PlayerQuitEvent
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        // Types are checked in the order ALL, SOUND, MESSAGE. Each branch returns, so at most one
        // type is toggled per quit.
        if (Toggle.getIsDisabled(ToggleType.ALL, p)) {
            Toggle.toggle(ToggleType.ALL, p);
            return;
        }
        // Reached only when ALL is not disabled for this player.
        if (Toggle.getIsDisabled(ToggleType.SOUND, p)) {
            Toggle.toggle(ToggleType.SOUND, p);
            return;
        }
        if (Toggle.getIsDisabled(ToggleType.MESSAGE, p)) {
            Toggle.toggle(ToggleType.MESSAGE, p);
            return;
        }
    }

}
