/*
 * Mirrors the plugin's vanish and unvanish onto the Essentials user record. The Essentials plugin
 * is looked up by name on every call, so the hook works whether or not Essentials is present.
 */
package net.prilevia.EnderVanish.Hooks;

import net.prilevia.EnderVanish.EnderVanish;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

import com.earth2me.essentials.Essentials;

/**
 * Optional bridge to Essentials: keeps its vanished flag in step. Does nothing when Essentials is
 * not loaded.
 */
public class EssentialsHook {
    EnderVanish plugin;

        public EssentialsHook(EnderVanish plugin)
        {
            this.plugin = plugin;
        }

        public void vanish(Player player)
        {
            setVanished(player, true);
        }

        public void unvanish(Player player)
        {
            setVanished(player, false);
        }

        private void setVanished(Player player, boolean vanished)
        {
        // The lookup is repeated on each call rather than cached, so a server without Essentials
        // simply skips the update.
        final Plugin grab = plugin.getServer().getPluginManager().getPlugin("Essentials");
            // The cast assumes any plugin registered as Essentials is the Essentials class; a
            // different plugin with that name would throw ClassCastException.
            if (grab != null)
            {
                ((Essentials) grab).getUser(player).setVanished(vanished);
            }
        }

}
