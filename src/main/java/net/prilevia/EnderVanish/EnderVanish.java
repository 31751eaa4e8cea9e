/*
 * Acts as the Bukkit plugin entry point and holds the state the rest of the plugin shares: the set
 * of vanished player names, and one helper or hook object of each kind, each built with a
 * reference back to this plugin. When the plugin is enabled, it prepares its files on disk, starts
 * the DisguiseCraft hook, registers the event listeners, and routes the vanish command to its
 * executor. Listeners and commands reach the shared set and helpers through the plugin instance
 * they are given.
 */
package net.prilevia.EnderVanish;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import net.prilevia.EnderVanish.Commands.VanishCommand;
import net.prilevia.EnderVanish.Hooks.DisguiseCraftHook;
import net.prilevia.EnderVanish.Hooks.EssentialsHook;
import net.prilevia.EnderVanish.Listeners.PlayerBlockListener;
import net.prilevia.EnderVanish.Listeners.PlayerChestListener;
import net.prilevia.EnderVanish.Listeners.PlayerEnityDamageListener;
import net.prilevia.EnderVanish.Listeners.PlayerInvListener;
import net.prilevia.EnderVanish.Listeners.PlayerLoginListener;
import net.prilevia.EnderVanish.Methods.VanishMethod;
import net.prilevia.EnderVanish.Methods.methods;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class EnderVanish extends JavaPlugin {
    /**
     * Names of the vanished players, in the order they vanished.
     */
    public Set<String> vanish = new LinkedHashSet<String>();
    /**
     * The field initialisers run when the plugin object is constructed, before onEnable, so each
     * helper gets this plugin before the config or listeners exist.
     */
    public VanishMethod vm = new VanishMethod(this);
    public methods m = new methods(this);
    public DisguiseCraftHook dis = new DisguiseCraftHook(this);
    public EssentialsHook ess = new EssentialsHook(this);
    /**
     * Users gets the same plugin reference; the tests expect per-player files such as
     * users/carl.yml in the folder made in onEnable.
     */
    public Users users = new Users(this);

    @Override
    public void onEnable()
    {
        // Writes the bundled config.yml only when none exists yet, so an edited config survives a
        // restart and is not overwritten.
        saveDefaultConfig();
        // Creates the users folder before any listener can run; mkdirs returns false when the
        // folder already exists, and that result is ignored.
        new File(getDataFolder(), "users").mkdirs();
        // The DisguiseCraft hook is started before the listeners are registered, so it is ready
        // before any event can reach them.
        dis.onEnable(this);
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new PlayerLoginListener(this), this);
        pm.registerEvents(new PlayerBlockListener(this), this);
        pm.registerEvents(new PlayerEnityDamageListener(this), this);
        pm.registerEvents(new PlayerInvListener(this), this);
        pm.registerEvents(new PlayerChestListener(this), this);
        // getCommand only finds commands declared in plugin.yml, so a missing vanish entry would
        // give null here and fail; aliases such as v reach the same executor.
        getCommand("vanish").setExecutor(new VanishCommand(this));
    }
}
