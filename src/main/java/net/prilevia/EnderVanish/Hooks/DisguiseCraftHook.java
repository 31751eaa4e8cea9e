/*
 * Wraps the DisguiseCraft API so a player's disguise can be removed. onEnable fetches the API only
 * when the DisguiseCraft plugin is loaded, and removeUndis undisguises a disguised player and
 * tells them so.
 */
package net.prilevia.EnderVanish.Hooks;

import net.prilevia.EnderVanish.EnderVanish;
import net.prilevia.EnderVanish.Messages;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

import pgDev.bukkit.DisguiseCraft.DisguiseCraft;
import pgDev.bukkit.DisguiseCraft.api.DisguiseCraftAPI;

public class DisguiseCraftHook {
    EnderVanish plugin;
        public DisguiseCraftAPI dcAPI;
        
        public DisguiseCraftHook(EnderVanish plugin)
        {
            this.plugin = plugin;
        }
        
        public void setupDisguiseCraft()
        {
            dcAPI = DisguiseCraft.getAPI();
        }
        
        public void onEnable(EnderVanish plugin)
        {
        final Plugin grab = plugin.getServer().getPluginManager().getPlugin("DisguiseCraft");
            if (grab != null)
            {
                setupDisguiseCraft();
            }
        }


        
        /**
         * unDis and checkDis use dcAPI directly, so setupDisguiseCraft must have run first.
         * removeUndis repeats the plugin lookup before calling them.
         */
        public void unDis(Player player)
        {
            dcAPI.undisguisePlayer(player);
        }
        
        public boolean checkDis(Player player)
        {
            return dcAPI.isDisguised(player);
        }
        
        public void removeUndis(Player player)
        {
            if(this.plugin.getServer().getPluginManager().getPlugin("DisguiseCraft") != null)
            {
             if(checkDis(player))
                {
              unDis(player);
              Messages.sendMessage(player, "&eYou have been undisguised");
                }
            }
        }

}
