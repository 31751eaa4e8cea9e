/* Stand-in for the Bukkit host, which no registry serves: only what EnderVanish calls. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Inventory {
    private final String title;
    private ItemStack[] contents = new ItemStack[27];

    public Inventory(String title) {
        this.title = title;
    }

    /** A copy: changing the array leaves the inventory as it is. */
    public ItemStack[] getContents() {
        return contents.clone();
    }

    public void setContents(ItemStack[] items) {
        contents = Arrays.copyOf(items, 27);
    }

    @Override
    public String toString() {
        List<ItemStack> items = new ArrayList<ItemStack>();
        for (ItemStack item : contents) {
            if (item != null) {
                items.add(item);
            }
        }
        return title + " " + items;
    }
}
