/* Stand-in for the Bukkit host, which no registry serves: only what EnderVanish calls. */
package org.bukkit;

public enum Material {
    AIR, STONE, DIAMOND, BOW, CHEST, ENDER_CHEST, SNOW_BALL, EGG
}
