/* Stand-in for the Bukkit host, which no registry serves: only what EnderVanish calls. */
package org.bukkit;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** One world; every message a player or the console gets is printed to out. */
public class Server {
    public final PrintStream out;
    private final Map<String, Player> players = new LinkedHashMap<String, Player>();
    /** By name and by alias, in lower case. */
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final World world = new World();
    private final CommandSender console = new CommandSender() {
        public String getName() {
            return "CONSOLE";
        }

        public void sendMessage(String message) {
            out.println("CONSOLE: " + ChatColor.stripColor(message));
        }

        public boolean hasPermission(String permission) {
            return true;
        }
    };

    public Server(PrintStream out) {
        this.out = out;
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public Player getPlayerExact(String name) {
        return players.get(name.toLowerCase());
    }

    /** An exact name first, else the shortest online name that starts with it, ignoring case. */
    public Player getPlayer(String name) {
        Player found = getPlayerExact(name);
        if (found != null) {
            return found;
        }
        for (Player player : players.values()) {
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())
                    && (found == null || player.getName().length() < found.getName().length())) {
                found = player;
            }
        }
        return found;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public World getWorld() {
        return world;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public void addCommand(PluginCommand command) {
        commands.put(command.getName().toLowerCase(), command);
        for (String alias : command.getAliases()) {
            commands.put(alias.toLowerCase(), command);
        }
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** Runs a command line, without its slash, for the sender. */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** The player comes online, then the join event is fired. */
    public PlayerJoinEvent join(String name, Collection<String> permissions) {
        Player player = new Player(this, name, permissions);
        players.put(name.toLowerCase(), player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
        pluginManager.callEvent(event);
        return event;
    }

    /** The quit event is fired while the player is still online. */
    public PlayerQuitEvent quit(Player player) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, player.getName() + " left the game");
        pluginManager.callEvent(event);
        players.remove(player.getName().toLowerCase());
        return event;
    }
}
