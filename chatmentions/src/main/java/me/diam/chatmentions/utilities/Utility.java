package me.diam.chatmentions.utilities;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

/**
 * Provides easy use functions
 */
public class Utility {

    //The plugin prefix
    public static String prefix = "&3[&bChatMentions&3] &7";
    //The prefix for the header bar
    private static String barPrefix = "&3[&bChatMentions&3]";

    //Check if a player is nicknamed
    public static boolean isNicknamed(Player player) {
        // A player counts as nicknamed whenever the display name differs from the account name,
        // including changes only in letter case.
        if (!player.getName().equals(player.getDisplayName())) {
            return true;
        } else {
            return false;
        }
    }

    //Return the join message
    public static String joinMessage() {
        return translate(prefix
                + "&bThis server runs &aChatMentions &bby &aExampleAuthor&b.");
    }

    //Return a line to be used as a footer
    public static String lowerBar() {
        return translate("&3&m&l-------------------------------------");
    }

    //Return a line to be used as a header
    public static String titleBar() {
        // The &r resets strikethrough and bold, so the prefix between the two bars is not struck
        // through.
        return translate("&3&m&l-------------&r"
                + barPrefix
                + "&3&m&l-------------");
    }

    //Play a sound for a specified player
    public static void playSound(Player player, Sound soundToPlay) {
        // Played at the player's own location with volume 1.0 and pitch 1.0.
        player.playSound(player.getLocation(), soundToPlay, 1.0f, 1.0f);
    }

    //Provide an easy way to send messages to the console with colours
    public static void sendConsoleMessage(String message) {
        Bukkit.getServer().getConsoleSender().sendMessage(translate(message));
    }

    //Provide an easy way to send messages to a player (grey by default, colour codes allowed)
    public static void sendPlayerMessage(Player player, String message) {
        // The leading &7 makes text grey until the message sets its own colour. For example,
        // "&aHi" shows green.
        player.sendMessage(translate("&7" + message));
    }

    //Allow the use of colour codes with "&"
    private static String translate(String textToTranslate) {
        // Only '&' followed by a valid colour or format character is converted. Other '&'
        // characters are left as they are.
        return ChatColor.translateAlternateColorCodes('&', textToTranslate);
    }

    //Provide an easy broadcast message which allows for colour codes with "&"
    public static void broadcastMessage(String message) {
        Bukkit.getServer().broadcastMessage(translate(message));
    }

}
