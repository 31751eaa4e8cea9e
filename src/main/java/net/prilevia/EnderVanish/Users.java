/*
 * Makes sure a player's YAML file exists under the plugin's users folder, creating an empty one if
 * it is absent.
 */
package net.prilevia.EnderVanish;

import java.io.File;
import java.io.IOException;

import org.bukkit.entity.Player;

public class Users {
	EnderVanish plugin;
	private File user;

	public Users(EnderVanish plugin) {
		this.plugin = plugin;
	}

	public boolean load(Player player) {
		user = new File(plugin.getDataFolder().getAbsolutePath() + "/users/"
				, player.getName() + ".yml");
		// Returns false only when creation throws, such as when the users folder does not exist.
		if (!user.exists())
			try {
				user.createNewFile();
				return true;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		return true;
	}

}
