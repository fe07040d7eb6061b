/*
 * Creates a Citizens NPC with the numeric ID configured under Citizens.<path>.ID and a random
 * UUID, stores the skin name in its data, then moves it to the player.
 */
package com.zallaza.handlers;

import com.zallaza.utils.Araclar;

import java.util.UUID;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.api.npc.NPCRegistry;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class CitizenHandler implements Listener {


    public void makeNPC(Player p, String path, EntityType entity, String name, String skin) {

        int id = Integer.parseInt(new Araclar().getvalue("config.yml", "Citizens." + path + ".ID").toString());
        NPCRegistry registry = CitizensAPI.getNPCRegistry();
        NPC npc = registry.createNPC(entity, UUID.randomUUID(), id, name);
        npc.data().set("player-skin-name", skin);
        // Move the new NPC to the player via Citizens commands
        Bukkit.dispatchCommand(p, "npc select " + id);
        // Runs as the player after the select command, so it teleports the NPC chosen by ID to the
        // player.
        Bukkit.dispatchCommand(p, "npc tphere");
    }
}
