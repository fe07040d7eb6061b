// Stand-in for the Citizens API: only what the plugin calls.
package net.citizensnpcs.api;

import net.citizensnpcs.api.npc.NPCRegistry;

public final class CitizensAPI {
    private static final NPCRegistry REGISTRY = new NPCRegistry();

    public static NPCRegistry getNPCRegistry() {
        return REGISTRY;
    }
}
