/* Stand-in for the optional DisguiseCraft plug-in, which no registry serves: only what EnderVanish and the console call. */
package pgDev.bukkit.DisguiseCraft.api;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class DisguiseCraftAPI {
    private final Set<String> disguised = new HashSet<String>();

    public boolean disguisePlayer(Player player) {
        return disguised.add(player.getName());
    }

    public boolean isDisguised(Player player) {
        return disguised.contains(player.getName());
    }

    public boolean undisguisePlayer(Player player) {
        return disguised.remove(player.getName());
    }
}
