/* Stand-in for the Bukkit host, which no registry serves: only what EnderVanish calls. */
package org.bukkit;

public class Location {
    private final World world;
    final int x, y, z;

    public Location(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
