// Stand-in for the Bukkit API: a place in the world. The stand-in server has no world, so it holds nothing.
package org.bukkit;

public class Location {
}
