/* Stand-in for the Bukkit host, which no registry serves: only what EnderVanish calls. */
package org.bukkit.block;

public class BlockState {
}
