/* Stand-in for the Bukkit host, which no registry serves: only what EnderVanish calls. */
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    private final Map<String, Block> blocks = new HashMap<String, Block>();

    public Block getBlockAt(int x, int y, int z) {
        String key = x + " " + y + " " + z;
        if (!blocks.containsKey(key)) {
            blocks.put(key, new Block(new Location(this, x, y, z)));
        }
        return blocks.get(key);
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.x, location.y, location.z);
    }
}
