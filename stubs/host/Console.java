/*
 * The start: a console that does the host's part, a stand-in for a Minecraft server running
 * Bukkit. It loads the optional plug-ins named as arguments (DisguiseCraft, Essentials), then
 * EnderVanish from plugin.yml, then runs one verb a line from standard input (see README.md).
 */
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

import com.earth2me.essentials.Essentials;

import pgDev.bukkit.DisguiseCraft.DisguiseCraft;

/**
 * Drives the plugin from text lines rather than a running game: the optional plug-ins named as
 * arguments are built directly and enabled before EnderVanish is loaded from plugin.yml. Each
 * input line then becomes a command sent as the console or a player, a change to the world or
 * players, or an event fired through the plugin manager, whose cancelled flag is printed
 * afterwards. Scheduled tasks move on only when a tick line comes, whereas a Bukkit server runs
 * its scheduler on every game tick by itself. A runtime exception in a line is printed as an
 * error, and the next line is read.
 */
public class Console {
    private final Server server;

    public Console(PrintStream out, File pluginsFolder, String... plugins) throws ReflectiveOperationException {
        server = new Server(out);
        for (String name : plugins) {
            server.getPluginManager().enablePlugin(name, name.equals("Essentials") ? new Essentials() : new DisguiseCraft());
        }
        server.getPluginManager().loadPlugin(pluginsFolder);
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(System.out, new File("target/plugins"), args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            console.run(line);
        }
    }

    public void run(String line) {
        String[] w = line.trim().split("\\s+");
        if (w[0].isEmpty() || w[0].startsWith("#")) {
            return;
        }
        server.out.println("> " + line.trim());
        try {
            if (w[0].startsWith("/")) {
                server.dispatchCommand(server.getConsoleSender(), line.trim().substring(1));
            } else if (w.length > 1 && w[1].startsWith("/")) {
                server.dispatchCommand(player(w[0]), line.substring(line.indexOf('/') + 1));
            } else if (!verb(w)) {
                Event event = event(w);
                server.getPluginManager().callEvent(event);
                server.out.println("cancelled: " + (event.isCancelled() ? "yes" : "no"));
            }
        } catch (RuntimeException e) {
            server.out.println("error: " + e);
        }
    }

    /** The lines that fire no cancellable event; false for the others. */
    private boolean verb(String[] w) {
        if (w[0].equals("join")) {
            print("join message", server.join(w[1], Arrays.asList(w).subList(2, w.length)).getJoinMessage());
        } else if (w[0].equals("quit")) {
            print("quit message", server.quit(player(w[1])).getQuitMessage());
        } else if (w[0].equals("sees")) {
            server.out.println(player(w[1]).canSee(player(w[2])) ? "yes" : "no");
        } else if (w[0].equals("hold")) {
            player(w[1]).setItemInHand(new ItemStack(Material.valueOf(w[2].toUpperCase())));
        } else if (w[0].equals("chest")) {
            Block block = block(w, 1);
            block.setType(Material.CHEST);
            List<ItemStack> items = new ArrayList<ItemStack>();
            for (int i = 4; i < w.length; i++) {
                items.add(new ItemStack(Material.valueOf(w[i].toUpperCase())));
            }
            ((Chest) block.getState()).getInventory().setContents(items.toArray(new ItemStack[0]));
        } else if (w[0].equals("take")) {
            Inventory window = player(w[1]).getWindow();
            List<ItemStack> items = new ArrayList<ItemStack>(Arrays.asList(window.getContents()));
            items.removeAll(Collections.singleton(null));
            server.out.println(w[1] + " takes " + items.remove(0));
            window.setContents(items.toArray(new ItemStack[0]));
        } else if (w[0].equals("enderchest")) {
            block(w, 1).setType(Material.ENDER_CHEST);
        } else if (w[0].equals("block")) {
            Block block = block(w, 1);
            server.out.println(block.getType() + (block.getType() == Material.CHEST ? ": " + ((Chest) block.getState()).getInventory() : ""));
        } else if (w[0].equals("tick")) {
            server.getScheduler().tick();
        } else if (w[0].equals("disguise")) {
            loaded("DisguiseCraft");
            DisguiseCraft.getAPI().disguisePlayer(player(w[1]));
        } else if (w[0].equals("essentials")) {
            boolean vanished = ((Essentials) loaded("Essentials")).getUser(player(w[1])).isVanished();
            server.out.println(w[1] + (vanished ? " is" : " is not") + " vanished in Essentials");
        } else {
            return false;
        }
        return true;
    }

    private Event event(String[] w) {
        String verb = w[0];
        if (verb.equals("break")) {
            return new BlockBreakEvent(player(w[1]));
        } else if (verb.equals("place")) {
            return new BlockPlaceEvent(player(w[1]));
        } else if (verb.equals("drop")) {
            return new PlayerDropItemEvent(player(w[1]));
        } else if (verb.equals("pickup")) {
            return new PlayerPickupItemEvent(player(w[1]));
        } else if (verb.equals("shoot")) {
            return new EntityShootBowEvent(player(w[1]));
        } else if (verb.equals("splash")) {
            return new PotionSplashEvent(new ThrownPotion(player(w[1])));
        } else if (verb.equals("throw")) {
            return new PlayerInteractEvent(player(w[1]), Action.RIGHT_CLICK_AIR, null);
        } else if (verb.equals("click")) {
            return new PlayerInteractEvent(player(w[1]), Action.RIGHT_CLICK_BLOCK, block(w, 2));
        } else if (verb.equals("hit")) {
            return new EntityDamageByEntityEvent(entity(w[1]), entity(w[2]));
        } else if (verb.equals("hurt")) {
            return new EntityDamageEvent(player(w[1]));
        } else if (verb.equals("target")) {
            return new EntityTargetLivingEntityEvent(entity("zombie"), player(w[1]));
        }
        throw new IllegalArgumentException("unknown line: " + verb);
    }

    private void print(String what, String message) {
        server.out.println(what + ": " + (message == null || message.isEmpty() ? "(empty)" : message));
    }

    private Player player(String name) {
        Player player = server.getPlayerExact(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private Entity entity(String name) {
        return name.equals("zombie") ? new Entity(new Location(server.getWorld(), 0, 64, 0)) : player(name);
    }

    private Block block(String[] w, int from) {
        return server.getWorld().getBlockAt(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
    }

    private Plugin loaded(String name) {
        Plugin plugin = server.getPluginManager().getPlugin(name);
        if (plugin == null) {
            throw new IllegalStateException(name + " is not loaded");
        }
        return plugin;
    }
}
