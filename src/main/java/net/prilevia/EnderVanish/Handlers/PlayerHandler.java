/*
 * Cancels item drops, item pickups, damage, block hits and block placement for players whose
 * VanishList check is true, each by its own boolean config key. Every handler runs at HIGHEST
 * priority with ignoreCancelled. Events another listener already cancelled are therefore skipped,
 * and the config value only decides whether to cancel an event that is still open.
 */
package net.prilevia.EnderVanish.Handlers;

import net.prilevia.EnderVanish.EnderVanish;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PlayerHandler implements Listener {
  EnderVanish plugin;


  public PlayerHandler(EnderVanish EnderVanish) {
    plugin = EnderVanish;
  }

  @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
  public void OnPlayerDrop(PlayerDropItemEvent event) {
    if (plugin.vm.VanishList(event.getPlayer())) {
      // getBoolean reads a missing key as false, in which case the drop goes ahead.
      event.setCancelled(plugin.getConfig().getBoolean("NoDrop"));
    }

  }

  @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
  public void onPlayerPickup(PlayerPickupItemEvent event) {
    if (plugin.vm.VanishList(event.getPlayer())) {
      event.setCancelled(plugin.getConfig().getBoolean("NoPickup"));
    }
  }

  @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
  public void onDamage(EntityDamageEvent event) {
    // The victim check and the damager check below both write the cancel flag. When both sides are
    // listed, PlayerCantDoDamage is applied last and decides the outcome.
    Entity smacked = event.getEntity();
    if (smacked instanceof Player) {
      Player player = (Player) smacked;
      if (plugin.vm.VanishList(player)) {
        event.setCancelled(plugin.getConfig().getBoolean("PlayerCantGetDamaged"));
      }
    }
    if (event instanceof EntityDamageByEntityEvent) {
      EntityDamageByEntityEvent ev = (EntityDamageByEntityEvent) event;
      Entity damager = ev.getDamager();
      if (damager instanceof Player) {
        Player player = (Player) damager;
        if (plugin.vm.VanishList(player)) {
          event.setCancelled(plugin.getConfig().getBoolean("PlayerCantDoDamage"));
        }
      }
    }


  }
  @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
  public void onBlockBrake(BlockDamageEvent event) {
    if (plugin.vm.VanishList(event.getPlayer())) {
      event.setCancelled(plugin.getConfig().getBoolean("CantBrakeBlocks"));
    }
  }
  @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
  public void onBlockPlace(BlockPlaceEvent event) {
    if (plugin.vm.VanishList(event.getPlayer())) {
      event.setCancelled(plugin.getConfig().getBoolean("CantPlaceBlocks"));
    }
  }


}
