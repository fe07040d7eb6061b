// Stand-in for the Bukkit 1.12.2 API: only what the plugin and SmartInvs call.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    /** The stand-in server has no game ticks, so a repeating task never runs there. */
    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        return null;
    }
}
