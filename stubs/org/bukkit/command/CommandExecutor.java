/* Stand-in for the Bukkit host, which no registry serves: only what EnderVanish calls. */
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);
}
