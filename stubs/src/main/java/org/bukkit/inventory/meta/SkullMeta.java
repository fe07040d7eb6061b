// Stand-in for the Bukkit 1.12.2 API: only what the plugin and SmartInvs call.
package org.bukkit.inventory.meta;

import org.bukkit.OfflinePlayer;

public class SkullMeta extends ItemMeta {
    private String owner;

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwningPlayer(OfflinePlayer owner) {
        this.owner = owner.getName();
    }
}
