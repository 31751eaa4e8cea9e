/* Stand-in for the Bukkit host, which no registry serves: only what EnderVanish calls. */
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, List<String> aliases, String usage) {
        super(name, aliases);
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; when it returns false the sender is shown the usage. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean handled = executor.onCommand(sender, this, label, args);
        if (!handled) {
            sender.sendMessage(usage.replace("<command>", label));
        }
        return handled;
    }
}
