/*
 * Collapses settings into single values for MentionHandler: the two notification flags into one
 * Variables mode, and a player's disabled toggles into one ToggleType, with null meaning none.
 */
package me.diam.chatmentions.handlers;

import static me.diam.chatmentions.utilities.Variables.ALL;
import static me.diam.chatmentions.utilities.Variables.M_MENTIONED;
import static me.diam.chatmentions.utilities.Variables.S_MENTIONED;
import static me.diam.chatmentions.utilities.Variables.variablesEnabled;

import me.diam.chatmentions.toggles.Toggle;
import me.diam.chatmentions.toggles.ToggleType;
import me.diam.chatmentions.utilities.Variables;

import org.bukkit.entity.Player;

public class NotificationHandler {
	
	/**
	 * Both flags on gives ALL, only S_MENTIONED on gives S_MENTIONED, and neither gives null.
	 */
	public static Variables enabledNotifications() {
		if (variablesEnabled(M_MENTIONED)) {
			if (variablesEnabled(S_MENTIONED)) {
				return ALL;
			}
			
			else {
				return M_MENTIONED;
			}
		}
		
		else if (variablesEnabled(S_MENTIONED)) {
			return S_MENTIONED;
		}
		
		else {
			return null;
		}
	}
	
	/**
	 * The first disabled type wins in the order ALL, MESSAGE, SOUND, so a player with MESSAGE and
	 * SOUND both disabled but not ALL gets MESSAGE.
	 */
	public static ToggleType getDisabledToggles(Player player) {
		if (Toggle.getIsDisabled(ToggleType.ALL, player)) {
			return ToggleType.ALL;
		}
		
		else if (Toggle.getIsDisabled(ToggleType.MESSAGE, player)) {
			return ToggleType.MESSAGE;
		}
		
		else if (Toggle.getIsDisabled(ToggleType.SOUND, player)) {
			return ToggleType.SOUND;
		}
		
		else {
			return null;
		}
	}
}
