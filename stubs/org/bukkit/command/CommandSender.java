/* Stand-in for the Bukkit host, which no registry serves: only what EnderVanish calls. */
package org.bukkit.command;

public interface CommandSender {
    String getName();

    void sendMessage(String message);

    /** Permission names ignore case. */
    boolean hasPermission(String permission);
}
