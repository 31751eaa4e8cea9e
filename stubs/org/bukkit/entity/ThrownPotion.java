/* Stand-in for the Bukkit host, which no registry serves: only what EnderVanish calls. */
package org.bukkit.entity;

public class ThrownPotion extends Entity {
    private final Entity shooter;

    public ThrownPotion(Entity shooter) {
        super(shooter.getLocation());
        this.shooter = shooter;
    }

    public Entity getShooter() {
        return shooter;
    }
}
