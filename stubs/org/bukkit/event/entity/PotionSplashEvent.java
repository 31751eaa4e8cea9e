/* Stand-in for the Bukkit host, which no registry serves: only what EnderVanish calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.ThrownPotion;

public class PotionSplashEvent extends EntityEvent {
    public PotionSplashEvent(ThrownPotion potion) {
        super(potion);
    }

    public ThrownPotion getPotion() {
        return (ThrownPotion) getEntity();
    }
}
