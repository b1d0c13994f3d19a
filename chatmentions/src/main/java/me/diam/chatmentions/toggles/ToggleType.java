package me.diam.chatmentions.toggles;

//The enum (options) that can be chosen for toggling a specific feature off
public enum ToggleType {
    /**
     * Each value names a feature a player can switch off. ALL covers both sound and message.
     */
    SOUND,
    MESSAGE,
    ALL
}
