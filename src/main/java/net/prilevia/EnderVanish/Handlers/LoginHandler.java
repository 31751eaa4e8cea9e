/*
 * Hides vanished players from each player who joins, and on quit calls VanishPlayers with false
 * for any player that VanishList reports.
 */
package net.prilevia.EnderVanish.Handlers;

import net.prilevia.EnderVanish.EnderVanish;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class LoginHandler implements Listener {
  EnderVanish plugin;


  public LoginHandler(EnderVanish EnderVanish) {
    plugin = EnderVanish;
  }


  @EventHandler
  public void onPlayerJoin(PlayerJoinEvent event) {

    Player player = event.getPlayer();

    // Each online player is hidden from the joiner if their name is in plugin.vanish. Holders of
    // vanish.list then get showPlayer for everyone, which undoes that hide.
    for (Player pl : plugin.getServer().getOnlinePlayers()) {
      if (plugin.vanish.contains(pl.getName())) {
        player.hidePlayer(pl);
      }
      if (player.hasPermission("vanish.list")) {
        player.showPlayer(pl);
      }


    }
  }
  @EventHandler
  public void onPlayerQuit(PlayerQuitEvent event) {
    Player player = event.getPlayer();
    if (plugin.vm.VanishList(player)) {
      plugin.vm.VanishPlayers(player, false);
    }
  }
}
