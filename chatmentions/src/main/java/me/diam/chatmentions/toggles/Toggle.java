package me.diam.chatmentions.toggles;

import java.util.HashSet;

import org.bukkit.entity.Player;

/**
 * Used to toggle features on and off.
 */
public class Toggle {

    //ArrayList that contains the playerNames of all that toggle off Sound
    private static HashSet<String> disableSound = new HashSet<>();
    //ArrayList that contains the playerNames of all that toggle off Message
    private static HashSet<String> disableMessages = new HashSet<>();

    //Use to get if the toggle specified is disabled
    public static boolean getIsDisabled(ToggleType type, Player player) {
        // ALL counts as disabled only when the name is in both sets. One set alone gives false.
        // State is keyed by name and lives only in memory.
        if (type == ToggleType.ALL) {
            if (disableMessages.contains(player.getName())
                    && disableSound.contains(player.getName())) {
                return true;
            } else {
                return false;
            }
        } else if (type == ToggleType.SOUND) {
            if (disableSound.contains(player.getName())) {
                return true;
            } else {
                return false;
            }
        } else if (type == ToggleType.MESSAGE) {
            if (disableMessages.contains(player.getName())) {
                return true;
            } else {
                return false;
            }
        }
        // Reached only for a null type, which reads as enabled.
        return false;
    }

    //Used to toggle the specified feature on or off
    public static void toggle(ToggleType type, Player player) {
        // ALL turns both off unless both are already off. For example, with sounds off and
        // messages on, it also turns messages off.
        if (type == ToggleType.ALL) {
            if (!getIsDisabled(type, player)) {
                disableMessages.add(player.getName());
                disableSound.add(player.getName());
                return;
            } else {
                if (getIsDisabled(type, player)) {
                    disableMessages.remove(player.getName());
                    disableSound.remove(player.getName());
                    return;
                }
            }
        } else if (type == ToggleType.SOUND) {
            if (!getIsDisabled(type, player)) {
                disableSound.add(player.getName());
                return;
            } else {
                if (getIsDisabled(type, player)) {
                    disableSound.remove(player.getName());
                    return;
                }
            }
        } else if (type == ToggleType.MESSAGE) {
            if (!getIsDisabled(type, player)) {
                disableMessages.add(player.getName());
                return;
            } else {
                if (getIsDisabled(type, player)) {
                    disableMessages.remove(player.getName());
                    return;
                }
            }
        }
    }

    //Used if a feature is disabled or not
    public static String toggledType(ToggleType type, Player player) {
        // Reports the current state, so call it after toggle to get the new one.
        if (getIsDisabled(type, player)) {
            return "disabled";
        } else {
            return "enabled";
        }
    }

}
