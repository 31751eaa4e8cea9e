/* Stand-in for the optional DisguiseCraft plug-in, which no registry serves: only what EnderVanish and the console call. */
package pgDev.bukkit.DisguiseCraft;

import org.bukkit.plugin.java.JavaPlugin;

import pgDev.bukkit.DisguiseCraft.api.DisguiseCraftAPI;

public class DisguiseCraft extends JavaPlugin {
    private static DisguiseCraftAPI api;

    /** Each load starts with nobody disguised. */
    public DisguiseCraft() {
        api = new DisguiseCraftAPI();
    }

    public static DisguiseCraftAPI getAPI() {
        return api;
    }
}
