/* Stand-in for the Bukkit host, which no registry serves: only what EnderVanish calls. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    /** Each waiting task with the tick it is due at. */
    private final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
    private long currentTick;
    private int lastId;

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.put(task, currentTick + delay);
        return ++lastId;
    }

    /** Moves on one tick and runs the tasks due by then. */
    public void tick() {
        currentTick++;
        List<Runnable> due = new ArrayList<Runnable>();
        for (Iterator<Map.Entry<Runnable, Long>> it = tasks.entrySet().iterator(); it.hasNext();) {
            Map.Entry<Runnable, Long> task = it.next();
            if (task.getValue() <= currentTick) {
                due.add(task.getKey());
                it.remove();
            }
        }
        for (Runnable task : due) {
            task.run();
        }
    }
}
