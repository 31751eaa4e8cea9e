/*
 * Applies vanish visibility when a player joins and handles vanish state when a player quits. On
 * join, the joiner first hides every online player whose name is in plugin.vanish, and a joiner
 * with endervanish.vanish then shows them again.
 */
package net.prilevia.EnderVanish.Listeners;

import net.prilevia.EnderVanish.EnderVanish;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLoginListener implements Listener{
    EnderVanish plugin;

    public PlayerLoginListener(EnderVanish ev) {
        this.plugin = ev;
    }
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event)
    {
        Player player = event.getPlayer();
        this.plugin.users.load(player);

        //Hides every vanished online player from the joining player
            for(Player online: this.plugin.getServer().getOnlinePlayers())
            {
                if(this.plugin.vanish.contains(online.getName()))
                {
                    player.hidePlayer(online);
                }
            }

            // Hiding and then showing means joiners with endervanish.vanish end up seeing every
            // vanished player.
            if(player.hasPermission("endervanish.vanish"))
            {
                for(Player online: this.plugin.getServer().getOnlinePlayers())
                {
                    if(this.plugin.vanish.contains(online.getName()))
                    {
                        player.showPlayer(online);
                    }
                }
            }
            // A player VanishList reports as vanished joins with an empty join message, hidden from
            // those without endervanish.vanish.
            if(this.plugin.vm.VanishList(player))
            {
                event.setJoinMessage("");
                for(Player online: this.plugin.getServer().getOnlinePlayers())
                {
                    if(!online.hasPermission("endervanish.vanish"))
                    {
                        online.hidePlayer(player);
                    }
                }
            }
    }
    
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event)
    {
        Player player = event.getPlayer();
        // The else pairs with the inner permission check, so neither branch runs for a player whom
        // VanishList does not report as vanished.
        if(this.plugin.vm.VanishList(player))
            if(player.hasPermission("endervanish.joinvanish"))
            {
            event.setQuitMessage("");
            }
            else
            {
            // Without endervanish.joinvanish, a vanished player's name is removed from
            // plugin.vanish, which onPlayerJoin reads, and VanishPlayers is called with false, so
            // that list no longer hides them on their next join.
            this.plugin.vanish.remove(player.getName());
            player.setPlayerListName(player.getName());
            this.plugin.vm.VanishPlayers(player, false);
            }
    }
    
}
