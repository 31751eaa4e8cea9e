/*
 * Blocks item drops and pickups by vanished players, each behind its own config flag read from
 * getConfig on every event.
 */
package net.prilevia.EnderVanish.Listeners;

import net.prilevia.EnderVanish.EnderVanish;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PlayerInvListener implements Listener {
    EnderVanish plugin;
    
        public PlayerInvListener(EnderVanish ev) {
            this.plugin = ev;
        }
    
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void OnPlayerDrop(PlayerDropItemEvent event)
    {
        if(this.plugin.vm.VanishList(event.getPlayer()))
        {
            // The flag itself is passed, so a false flag lets the drop go ahead. Events already
            // cancelled elsewhere are skipped through ignoreCancelled.
            event.setCancelled(this.plugin.getConfig().getBoolean("Player-inventorys.no-drop"));
        }
    }
    
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onPlayerPickup(PlayerPickupItemEvent event)
    {
        if(this.plugin.vm.VanishList(event.getPlayer()))
        {
            event.setCancelled(this.plugin.getConfig().getBoolean("Player-inventorys.no-pickup"));
        }
    }

}
