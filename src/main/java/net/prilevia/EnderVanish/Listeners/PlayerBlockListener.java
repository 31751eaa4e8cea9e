/*
 * Cancels block breaking and placing by vanished players, each behind its own config flag read
 * from getConfig on every event.
 */
package net.prilevia.EnderVanish.Listeners;

import net.prilevia.EnderVanish.EnderVanish;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlayerBlockListener implements Listener{
    EnderVanish plugin;
    public PlayerBlockListener(EnderVanish ev) {
        this.plugin = ev;
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onBlockBrake(BlockBreakEvent event)
    {
        if(this.plugin.vm.VanishList(event.getPlayer()))
        {
            // The flag value itself is passed, so a false flag lets the break go ahead. Because of
            // ignoreCancelled, an event already cancelled by another listener never reaches this
            // handler.
            event.setCancelled(this.plugin.getConfig().getBoolean("Player-block.cant-brake-block"));
        }
    }
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onBlockPlace(BlockPlaceEvent event)
    {
        if(this.plugin.vm.VanishList(event.getPlayer()))
        {
            event.setCancelled(this.plugin.getConfig().getBoolean("Player-block.cant-place-block"));
        }
    }
}
