// Stand-in for the Bukkit 1.12.2 API: only what the plugin and SmartInvs call.
package org.bukkit.event.player;

import org.bukkit.event.Event;

/** Never fired by the stand-in server: SmartInvs only names it in a handler. */
public class PlayerQuitEvent extends Event {
}
