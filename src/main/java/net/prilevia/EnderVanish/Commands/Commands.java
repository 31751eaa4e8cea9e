/*
 * Handles the vanish command, which only players may use. With no argument it toggles the sender.
 * With one argument it either reloads the configuration or toggles the named player. Each toggle
 * asks plugin.vm.VanishList for the current state, passes the opposite value to VanishPlayers, and
 * sends the matching VanishOn or VanishOff text from the plugin config. Every branch returns true,
 * so Bukkit never prints the command's usage text.
 */
package net.prilevia.EnderVanish.Commands;

import net.prilevia.EnderVanish.EnderVanish;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
  EnderVanish plugin;

  public Commands(EnderVanish EnderVanish) {
    plugin = EnderVanish;
  }

  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

    // Non-player senders such as the console are refused here, because every later step needs a
    // Player for permission checks, messages and effects.
    if (!(sender instanceof Player)) {
      sender.sendMessage(ChatColor.RED + "You got to be a player to use this command!");
      return true;
    } else {
      Player player = (Player) sender;
      if (args.length > 0) {
        // Any argument first requires vanish.vanishreload, so toggling another player needs both
        // this permission and vanish.vanishother. Arguments after the first are ignored.
        if (player.hasPermission("vanish.vanishreload")) {

          if (args[0].equalsIgnoreCase("r") || args[0].equalsIgnoreCase("reload")) {

            plugin.m.reload();

            player.sendMessage(ChatColor.DARK_GRAY + "Configs reloaded!");


            return true;

          } else if (!player.hasPermission("vanish.vanishother")) {
            player.sendMessage(ChatColor.RED + "You don't have permission");
            return true;
          } else {
            // The name goes through Bukkit's getPlayer and then getPlayerExact. If neither finds
            // an online player, nothing is toggled.
            Player target = plugin.getServer().getPlayer(args[0]);
            if (target == null) {
              target = plugin.getServer().getPlayerExact(args[0]);
            }
            if (target == null) {
              player.sendMessage(ChatColor.GRAY + "Player doesn't exist");
              return true;
            }
            // Config messages use &-color codes, translated to section-sign codes
            if (!plugin.vm.VanishList(target)) {
              plugin.vm.VanishPlayers(target, true);
              // For example, the config text &aHidden becomes §aHidden. Codes outside a-f and 0-9,
              // including uppercase letters, are left as written.
              target.sendMessage(plugin.getConfig().getString("VanishOn").replaceAll("(&([a-f0-9]))", "§$2"));
              player.sendMessage(ChatColor.GRAY + target.getName() + plugin.getConfig().getString("VanishOtherPlayerOn").replaceAll("(&([a-f0-9]))", "§$2"));
            }
            else {
              plugin.vm.VanishPlayers(target, false);
              target.sendMessage(plugin.getConfig().getString("VanishOff").replaceAll("(&([a-f0-9]))", "§$2"));
              player.sendMessage(ChatColor.GRAY + target.getName() + plugin.getConfig().getString("VanishOtherPlayerOff").replaceAll("(&([a-f0-9]))", "§$2"));
            }
            return true;
          }
        } else {
          player.sendMessage(ChatColor.RED + "You don't have permission");
          return true;
        }

      } else {

        if (player.hasPermission("vanish.vanish")) {
          if (!plugin.vm.VanishList(player)) {
            plugin.vm.VanishPlayers(player, true);
            // The same effect is played in both branches through Player.playEffect, which sends it
            // to this player's client.
            player.playEffect(player.getLocation(), Effect.ENDER_SIGNAL, 4);
            player.sendMessage(plugin.getConfig().getString("VanishOn").replaceAll("(&([a-f0-9]))", "§$2"));
          } else {
            plugin.vm.VanishPlayers(player, false);
            player.playEffect(player.getLocation(), Effect.ENDER_SIGNAL, 4);
            player.sendMessage(plugin.getConfig().getString("VanishOff").replaceAll("(&([a-f0-9]))", "§$2"));
          }
        } else {
          player.sendMessage(ChatColor.RED + "You don't have permission");
          return true;
        }
      }
    }
    return true;
  }
}
