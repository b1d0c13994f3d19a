/*
 * Defines the two mention feature keys and two static lookups. One reads the plugin config through
 * ConfigManager to tell whether the mention sound or mention message is switched on. The other
 * turns a sound name string into a Bukkit Sound constant. Neither keeps state, so calls need no
 * set order.
 */
package me.diam.chatmentions.utilities;

import org.bukkit.Sound;

/**
 * S_MENTIONED and M_MENTIONED each map to one config key in variablesEnabled, while ALL has no key
 * there and so always reads as disabled.
 */
public enum Variables {
    S_MENTIONED,
    M_MENTIONED,
    ALL;

    //Check if the variables specified is enabled
    public static boolean variablesEnabled(Variables variable) {
        // Only the text "true", in any letter case, enables a feature, so "TRUE" counts while
        // "yes" or "1" reads as disabled.
        if (variable.equals(Variables.S_MENTIONED)) {
            if (ConfigManager.getString("sound").equalsIgnoreCase("true")) {
                return true;
            } else {
                return false;
            }
        } else if (variable.equals(Variables.M_MENTIONED)) {
            if (ConfigManager.getString("message").equalsIgnoreCase("true")) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    //Return Sound equivalent of String
    public static Sound stringToSound(String soundName) {
        // Names must match whole but ignore case, so "level_up" yields ENTITY_PLAYER_LEVELUP,
        // while "LEVELUP" matches nothing.
        if (soundName.equalsIgnoreCase("LEVEL_UP")) {
            return Sound.ENTITY_PLAYER_LEVELUP;
        } else if (soundName.equalsIgnoreCase("EXP_PICKUP")) {
            return Sound.ENTITY_EXPERIENCE_ORB_PICKUP;
        } else if (soundName.equalsIgnoreCase("EXP_BOTTLE_THROW")) {
            return Sound.ENTITY_EXPERIENCE_BOTTLE_THROW;
        } else if (soundName.equalsIgnoreCase("TNT")) {
            return Sound.ENTITY_GENERIC_EXPLODE;
        } else if (soundName.equalsIgnoreCase("DRAGON_FIREBALL")) {
            return Sound.ENTITY_ENDERDRAGON_FIREBALL_EXPLODE;
        } else if (soundName.equalsIgnoreCase("DRAGON_WINGS")) {
            return Sound.ENTITY_ENDERDRAGON_FLAP;
        } else if (soundName.equalsIgnoreCase("DRAGON_ROAR")) {
            return Sound.ENTITY_ENDERDRAGON_GROWL;
        } else if (soundName.equalsIgnoreCase("FIREWORK_BLAST_LARGE")) {
            return Sound.ENTITY_FIREWORK_LARGE_BLAST;
        } else if (soundName.equalsIgnoreCase("FIREWORK_BLAST_FAR")) {
            return Sound.ENTITY_FIREWORK_LARGE_BLAST_FAR;
        } else if (soundName.equalsIgnoreCase("FIREWORK_BLAST")) {
            return Sound.ENTITY_FIREWORK_BLAST;
        } else if (soundName.equalsIgnoreCase("ANVIL_FALL")) {
            return Sound.BLOCK_ANVIL_FALL;
        } else if (soundName.equalsIgnoreCase("ENDERCHEST_CLOSE")) {
            return Sound.BLOCK_ENDERCHEST_CLOSE;
        } else if (soundName.equalsIgnoreCase("ENDERCHEST_OPEN")) {
            return Sound.BLOCK_ENDERCHEST_OPEN;
        } else if (soundName.equalsIgnoreCase("GLASS_BREAK")) {
            return Sound.BLOCK_GLASS_BREAK;
        } else if (soundName.equalsIgnoreCase("WITHER_DEATH")) {
            return Sound.ENTITY_WITHER_DEATH;
        } else if (soundName.equalsIgnoreCase("WITHER_ROAR")) {
            return Sound.ENTITY_WITHER_AMBIENT;
        } else if (soundName.equalsIgnoreCase("WITHER_SHOOT")) {
            return Sound.ENTITY_WITHER_SHOOT;
        } else if (soundName.equalsIgnoreCase("DING") || soundName.equalsIgnoreCase("ARROW_HIT")) {
            return Sound.ENTITY_ARROW_HIT_PLAYER;
        } else {
            // Any unlisted name gives null rather than an exception, so callers need to check the
            // result before use.
            return null;
        }
    }

}
