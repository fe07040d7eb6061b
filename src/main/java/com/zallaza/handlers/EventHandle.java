/*
 * Opens the bank or upgrade menu when a player right-clicks an NPC, choosing by comparing the
 * NPC's ID with the IDs configured in config.yml.
 */
package com.zallaza.handlers;

import com.zallaza.gui.LevelGUI;
import com.zallaza.gui.MainGUI;
import com.zallaza.utils.Araclar;

import net.citizensnpcs.api.event.NPCRightClickEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class EventHandle implements Listener {
    @EventHandler
    public void onclick(NPCRightClickEvent e) {


        // Both configured IDs are read on every click and compared with equals, so the boxed
        // values match by number. If both configured IDs are equal, the bank menu wins, and any
        // other NPC is ignored.
        Integer id = e.getNPC().getId();
        Integer bankid = Integer.parseInt(new Araclar().getvalue("config.yml", "Citizens.Bank.ID").toString());
        Integer upgradeid = Integer.parseInt(new Araclar().getvalue("config.yml", "Citizens.Upgrade.ID").toString());
        if (id.equals(bankid)) {
            MainGUI.INVENTORY.open(e.getClicker());
        } else if (id.equals(upgradeid)) {
            LevelGUI.INVENTORY.open(e.getClicker());
        }
    }
}
