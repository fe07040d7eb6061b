// Stand-in for the Citizens API: only what the plugin calls.
package net.citizensnpcs.api.npc;

import java.util.HashMap;
import java.util.Map;

public class NPC {
    private final int id;
    private final MetadataStore data = new MetadataStore();

    public NPC(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public MetadataStore data() {
        return data;
    }

    public static class MetadataStore {
        private final Map<String, Object> values = new HashMap<>();

        /**
         * This stub only stores the value and has no get, unlike Citizens' MetadataStore, which
         * also offers get and has.
         */
        public void set(String key, Object value) {
            values.put(key, value);
        }
    }
}
