/* Stand-in for the Bukkit host, which no registry serves: only what EnderVanish calls. */
package org.bukkit;

public enum ChatColor {
    DARK_AQUA('3'), GRAY('7'), DARK_GRAY('8'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }

    /** The text without its section-sign colour codes, as a console shows it. */
    public static String stripColor(String text) {
        return text.replaceAll("\u00A7.", "");
    }
}
