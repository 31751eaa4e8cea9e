/* Stand-in for the optional Essentials plug-in, which no registry serves: only what EnderVanish and the console call. */
package com.earth2me.essentials;

public class User {
    private boolean vanished;

    public boolean isVanished() {
        return vanished;
    }

    public void setVanished(boolean vanished) {
        this.vanished = vanished;
    }
}
