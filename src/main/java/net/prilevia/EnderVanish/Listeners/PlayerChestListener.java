package net.prilevia.EnderVanish.Listeners;

import java.util.HashMap;

import net.prilevia.EnderVanish.EnderVanish;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Does nothing unless Player-inventorys.silent-chest is true, and then only for vanished players
 * right-clicking a block.
 */
public class PlayerChestListener implements Listener{
    EnderVanish plugin;
    /**
     * Static and shared across instances, keyed by player. Entries are added on each chest click
     * and removed when the delayed task rebuilds the chest.
     */
    public static HashMap<Player, ItemStack[]> openedChests = new HashMap<Player, ItemStack[]>();
    public PlayerChestListener(EnderVanish ev) {
        this.plugin = ev;
    }

        @EventHandler
        public void onPlayerInteract(PlayerInteractEvent event)
        {
            if(this.plugin.getConfig().getBoolean("Player-inventorys.silent-chest"))
            {
                if(this.plugin.vm.VanishList(event.getPlayer()))
                {
                    if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) 
                    {
                            final Block block = event.getClickedBlock();
                            if (block.getType() == Material.CHEST)
                            {
                                // Open the chest, then remove the block and restore it with its contents one tick later
                                final Chest chest = (Chest)block.getState();
                                // This snapshot is taken before the block is cleared; the delayed
                                // task writes back what the opened window holds by then.
                                openedChests.put(event.getPlayer(), chest.getInventory().getContents());
                                event.getPlayer().openInventory(chest.getInventory());
                                block.setType(Material.AIR);
                                // Runs on the main thread one tick later (1L). The task reads the
                                // block and event captured above.
                                this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable()
                                {
                                     public void run()
                                      {
                                         if(openedChests.containsKey(event.getPlayer()))
                                         {
                                             
                                             openedChests.remove(event.getPlayer());
                                             ItemStack[] contents = chest.getInventory().getContents();
                                            // Puts a chest back at the same location, then fills
                                            // it from the opened window.
                                            block.getLocation().getWorld().getBlockAt(block.getLocation()).setType(Material.CHEST);
                                         final Chest rebuilt = (Chest) block.getLocation().getWorld().getBlockAt(block.getLocation()).getState();
                                         rebuilt.getInventory().setContents(contents);
                                         }
                                       }
                                   }
                        , 1L);
                            }
                            // By now a clicked chest has been set to air, so a chest click never
                            // also reaches this branch.
                            if (block.getType() == Material.ENDER_CHEST)
                            {
                                // Cancelling blocks the normal interaction; the player's own ender
                                // chest inventory is opened directly instead.
                                event.setCancelled(true);
                                event.getPlayer().openInventory(event.getPlayer().getEnderChest());
                            }
                        }
                }
            }
        }
    
}
