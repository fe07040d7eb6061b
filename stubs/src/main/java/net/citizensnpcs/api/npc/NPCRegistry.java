// Stand-in for the Citizens API: only what the plugin calls.
package net.citizensnpcs.api.npc;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.EntityType;

/** The NPCs by id. The stand-in server has no world, so an NPC is its id and its data. */
public class NPCRegistry {
    private final Map<Integer, NPC> npcs = new HashMap<>();

    public NPC createNPC(EntityType type, UUID uuid, int id, String name) {
        NPC npc = new NPC(id);
        npcs.put(id, npc);
        return npc;
    }

    public NPC getById(int id) {
        return npcs.get(id);
    }
}
