/*
 * Handles the vanish command: with no arguments a player toggles their own vanish state. Otherwise
 * the first argument is matched against the help, list and reload subcommands, or else taken as
 * the name of an online player whose state is toggled. Each branch checks its own permission
 * before acting and hands the work to the plugin's vm and m helpers.
 */
package net.prilevia.EnderVanish.Commands;

import com.earth2me.essentials.Essentials;

import net.prilevia.EnderVanish.EnderVanish;
import net.prilevia.EnderVanish.Messages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCommand implements CommandExecutor {
    EnderVanish plugin;
    Essentials ess;

    public VanishCommand(EnderVanish ev) {
        this.plugin = ev;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd,
            String commandLabel, String[] args) {

        // With no arguments the sender toggles themself. A console sender cannot be cast to
        // Player, so it gets the console help instead.
        if (args.length == 0) {
            if (!(sender instanceof Player)) {
                this.plugin.m.HelpConsole(sender);
                return true;
            }
            if (!sender.hasPermission("EnderVanish.vanish")) {
                Messages.sendMessage(sender,
                        "&cYou don't have permission to vanish!");
                return true;
            }
            Player player = (Player) sender;
            // VanishList is read as the current state and VanishPlayers is given its negation, so
            // each call flips the player's vanish state.
            if (!this.plugin.vm.VanishList(player)) {
                this.plugin.vm.VanishPlayers(player, true);
            } else {
                this.plugin.vm.VanishPlayers(player, false);
            }
            return true;
        }

        // Subcommands are matched case-insensitively before any name lookup, so "vanish list"
        // always shows the list and a player named list cannot be toggled this way. Arguments
        // after the first are ignored.
        if (args.length > 0) {
            if (args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("?")) {
                if (!sender.hasPermission("vanish.help")) {
                    Messages.sendMessage(sender,
                            "&cYou don't have permissions for vanish help");
                    return true;
                }
                if (!(sender instanceof Player)) {
                    this.plugin.m.HelpConsole(sender);
                    return true;
                }
                this.plugin.m.Help(sender);
                return true;
            }

            if (args[0].equalsIgnoreCase("list") || args[0].equalsIgnoreCase("l")) {
                if (!sender.hasPermission("vanish.list")) {
                    Messages.sendMessage(sender,
                            "&cYou don't have permissions for vanish list");
                    return true;
                }
                this.plugin.m.List(sender);
                return true;
            }

            if (args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("r")) {
                if (!sender.hasPermission("vanish.reload")) {
                    Messages.sendMessage(sender,
                            "&cYou don't have to reload EnderVanish");
                    return true;
                }
                this.plugin.m.reload();
                Messages.sendMessage(sender,
                        "&8[&cEnderVanish&8] &bConfig realoded");
                return true;
            }

            // Any other first argument is a player name, and the vanish.other permission is
            // checked before the lookup.
            if (!sender.hasPermission("EnderVanish.vanish.other")) {
                Messages.sendMessage(sender,
                        "&cYou don't have permission to vanish other!");
                return true;
            }
            Player target = this.plugin.getServer().getPlayer(args[0]);

            // An unknown or offline name only gets a message. The toggle below runs only for a
            // found target.
            if (target == null) {
                Messages.sendMessage(sender, "&4" + args[0]
                        + " &cis not online");
            }
            if (target != null) {
                if (!this.plugin.vm.VanishList(target)) {
                    this.plugin.vm.VanishPlayers(target, true);
                } else {
                    this.plugin.vm.VanishPlayers(target, false);
                }
            }
        }
        return true;
    }
}
