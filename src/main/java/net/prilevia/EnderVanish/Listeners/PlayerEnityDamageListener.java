/*
 * Keeps vanished players out of combat by cancelling damage to or from them, bow shots, thrown
 * potions, and snowball or egg throws, and by stopping mobs from targeting them. Damage and bow
 * handling follow config flags read on each event, while potion, targeting and throw blocking
 * always apply.
 */
package net.prilevia.EnderVanish.Listeners;

import net.prilevia.EnderVanish.EnderVanish;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerEnityDamageListener implements Listener {
    EnderVanish plugin;
    public PlayerEnityDamageListener(EnderVanish ev) {
        this.plugin = ev;
    }
    
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onDamage(EntityDamageEvent event)
    {
        Entity smacked = event.getEntity();
        
        if(smacked instanceof Player)
        {
            Player player = (Player) smacked;
            if(this.plugin.vm.VanishList(player))
            {
                // Damage taken by a vanished player is cancelled when Player-damage.pvp is true,
                // whatever the source.
                event.setCancelled(this.plugin.getConfig().getBoolean("Player-damage.pvp"));
            }

        }
        
        // This check runs after the one above on the same event. When a vanished player hits
        // another vanished player, the god-mode flag decides the outcome and overrides the pvp
        // result.
        if(event instanceof EntityDamageByEntityEvent)
        {
            EntityDamageByEntityEvent ev = (EntityDamageByEntityEvent)event;
            Entity damager = ev.getDamager();
            if(damager instanceof Player)
            {
            Player player = (Player) damager;
            
            if(this.plugin.vm.VanishList(player))
            {
                event.setCancelled(this.plugin.getConfig().getBoolean("Player-damage.god-mode"));
            }
            }
        }
        
    }
    
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void ArrowShoot(EntityShootBowEvent event)
    {
        // Non-player entities can shoot bows too, so they are skipped before the cast.
        if(!(event.getEntity() instanceof Player))
        {
            return;
        }
        Player player = (Player) event.getEntity();
        if(this.plugin.vm.VanishList(player))
        {
            event.setCancelled(this.plugin.getConfig().getBoolean("Player-damage.no-bow"));
        }
    }
    
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void PotionThrow(PotionSplashEvent event)
    {
        // The instanceof test also skips splashes with no shooter. A vanished thrower's splash is
        // cancelled with no config flag.
        if(event.getPotion().getShooter() instanceof Player)
        {
            Player player = (Player) event.getPotion().getShooter();
            if(this.plugin.vm.VanishList(player))
            {
                event.setCancelled(true);
            }
        }
    }
    
    @EventHandler
    public void EnityTargetChange(EntityTargetLivingEntityEvent event)
    {
        // With no priority set, this runs at normal priority and stops mobs from choosing any
        // vanished player as a target.
        if(!(event.getTarget() instanceof Player))
        {
            return;
        }
        Player player = (Player) event.getTarget();
        if(this.plugin.vm.VanishList(player))
        {
                event.setCancelled(true);
        }
    }
    
    @EventHandler
    public void PlayerInteract(PlayerInteractEvent event)
    {
        if(this.plugin.vm.VanishList(event.getPlayer()))
        {
            if (event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK))
            {
            // Cancelling the right-click stops the snowball or egg from being thrown. The
            // projectile is not a Player, so onDamage would not treat the vanished thrower as the
            // damager.
            if ((event.getPlayer().getItemInHand().getType().equals(Material.SNOW_BALL)) || (event.getPlayer().getItemInHand().getType().equals(Material.EGG)))
                {
                event.setCancelled(true);
                }
            }
        }
    }

}
