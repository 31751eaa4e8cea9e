/* Stand-in for the Bukkit host, which no registry serves: only what EnderVanish calls. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class Block {
    private final Location location;
    private Material type = Material.AIR;
    private Inventory inventory;

    public Block(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public Material getType() {
        return type;
    }

    /** A new chest starts empty; any other type drops what the block held. */
    public void setType(Material type) {
        this.type = type;
        inventory = type == Material.CHEST ? new Inventory("chest at " + location) : null;
    }

    public BlockState getState() {
        return type == Material.CHEST ? new Chest(inventory) : new BlockState();
    }
}
