/*
 * Records a player as vanished or visible in the plugin's name set, then walks every online player
 * to hide or show that player and send each viewer a notice. VanishList answers later membership
 * checks against the same set, so the set is updated before the loop runs. Whether a viewer holds
 * endervanish.vanish decides which view and message it gets.
 */
package net.prilevia.EnderVanish.Methods;

import net.prilevia.EnderVanish.EnderVanish;
import net.prilevia.EnderVanish.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Keeps the vanish set and every online player's view in step. Players without endervanish.vanish
 * get the configured Messages.join text on vanish and Messages.leave on unvanish. Holders still
 * see the player and get a staff notice.
 */
public class VanishMethod implements Listener{
    /**
     * Shared plugin instance whose vanish set, config and helper objects are read on every call.
     */
    EnderVanish plugin;

    public VanishMethod(EnderVanish vanish) {
        plugin = vanish;
    }

    /**
     * With vanish true the name is added and only viewers lacking the permission lose sight of the
     * player; with false the name is removed and every viewer is shown the player.
     */
    public void VanishPlayers(Player player, boolean vanish)
    {

        if(vanish)
        {
            plugin.vanish.add(player.getName());
            plugin.dis.removeUndis(player);
            plugin.ess.vanish(player);
            for (Player online : plugin.getServer().getOnlinePlayers())
            {
                if(online.hasPermission("endervanish.vanish") == false)
                {
                    online.hidePlayer(player);
                    // The {player} token in the configured text is replaced by the target's name,
                    // so "{player} joined" reaches viewers as "Bob joined".
                    Messages.sendMessage(online, plugin.getConfig().getString("Messages.join").replace("{player}",player.getName()));
                }
                else
                {
                        online.showPlayer(player);
                        Messages.sendMessage(online, "&b" + player.getName() + " &6has vanished!");
                }
            }
        }
        else
        {
            plugin.vanish.remove(player.getName());
            plugin.ess.unvanish(player);
            for (Player online : plugin.getServer().getOnlinePlayers()) {
                if (online.hasPermission("endervanish.vanish") == false) {
                    online.showPlayer(player);
                    Messages.sendMessage(online, plugin.getConfig().getString("Messages.leave").replace("{player}", player.getName()));
                } else {
                    online.showPlayer(player);
                    Messages.sendMessage(online, "&b" + player.getName() + " &6has unvanished!");
                }
            }


        }
    }
    /**
     * Lookup is by name, so it reflects only entries added or removed by VanishPlayers.
     */
    public boolean VanishList(Player player)
    {
        if(plugin.vanish.contains(player.getName()))
        {
            return(true);
        }
        else
        {
            return(false);
        }

    }
}
