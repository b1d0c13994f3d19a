package me.diam.chatmentions.utilities;

import java.util.List;

import me.diam.chatmentions.ChatMentions;

/**
 * Manage getting and setting of config options
 */
public class ConfigManager {

    /**
     * Get a List<String> from the config
     *
     * @param stringToGet String to get
     * @return List<String>
     */
    public static List<String> getStringList(String stringToGet) {
        // The path is read from the plugin's current config, so a reload changes what later calls
        // return.
        return ChatMentions.getInstance().getConfig().getStringList(stringToGet);
    }

    /**
     * Get a String from the config
     *
     * @param stringToGet String to get
     * @return String
     */
    public static String getString(String stringToGet) {
        // Bukkit returns null for a path that is unset and has no default.
        return ChatMentions.getInstance().getConfig().getString(stringToGet);
    }

    /**
     * Set a default String to the config
     *
     * @param stringToAdd path of the option
     * @param value default value
     */
    public static void addDefaultString(String stringToAdd, String value) {
        // The default is only used when the path has no value of its own. This call alone does not
        // write it to the file.
        ChatMentions.getInstance().getConfig().addDefault(stringToAdd, value);
    }

}
