// Stand-in for the Bukkit 1.12.2 API: only what the plugin and SmartInvs call.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** A click on a slot of the top inventory of a view. */
public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final int slot;
    private final InventoryAction action;

    public InventoryClickEvent(InventoryView view, int slot, InventoryAction action) {
        this.view = view;
        this.slot = slot;
        this.action = action;
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public Inventory getClickedInventory() {
        return view.getTopInventory();
    }

    public int getSlot() {
        return slot;
    }

    public InventoryAction getAction() {
        return action;
    }

    /** The stand-in server moves no items on a click, so there is nothing to cancel. */
    public void setCancelled(boolean cancel) {
    }
}
