/* Stand-in for the Bukkit host, which no registry serves: only what EnderVanish calls. */
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity implements CommandSender {
    private final Server server;
    private final String name;
    private final Set<String> permissions = new HashSet<String>();
    /** Names of the players this one can't see. */
    private final Set<String> hidden = new HashSet<String>();
    private final Inventory enderChest;
    private ItemStack itemInHand = new ItemStack(Material.AIR);
    private String listName;
    private Inventory window;

    public Player(Server server, String name, Collection<String> permissions) {
        // Every player starts at 0, 64, 0 in the server's world, whereas Bukkit places a joining
        // player where they last were.
        super(new Location(server.getWorld(), 0, 64, 0));
        this.server = server;
        this.name = name;
        this.listName = name;
        this.enderChest = new Inventory("ender chest of " + name);
        for (String permission : permissions) {
            this.permissions.add(permission.toLowerCase());
        }
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        // Prints the text, without colours, to the server's output rather than sending it to a
        // client.
        server.out.println(name + ": " + ChatColor.stripColor(message));
    }

    public boolean hasPermission(String permission) {
        // Only permissions given to the constructor count; Bukkit also grants operators and
        // plugin.yml defaults.
        return permissions.contains(permission.toLowerCase());
    }

    public void hidePlayer(Player player) {
        hidden.add(player.getName());
    }

    public void showPlayer(Player player) {
        hidden.remove(player.getName());
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player.getName());
    }

    public String getPlayerListName() {
        return listName;
    }

    public void setPlayerListName(String name) {
        listName = name;
    }

    /** Effects are not drawn here. */
    public void playEffect(Location location, Effect effect, int data) {
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public void setItemInHand(ItemStack item) {
        itemInHand = item;
    }

    public void openInventory(Inventory inventory) {
        window = inventory;
        server.out.println(name + " opens " + inventory);
    }

    /** For the console: the inventory in the window the player last opened. */
    public Inventory getWindow() {
        return window;
    }

    public Inventory getEnderChest() {
        return enderChest;
    }
}
