/* Stand-in for the optional Essentials plug-in, which no registry serves: only what EnderVanish and the console call. */
package com.earth2me.essentials;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin {
    private final Map<String, User> users = new HashMap<String, User>();

    public User getUser(Player player) {
        if (!users.containsKey(player.getName())) {
            users.put(player.getName(), new User());
        }
        return users.get(player.getName());
    }
}
