// Stand-in for the Bukkit 1.12.2 API: only what the plugin and SmartInvs call.
package org.bukkit;

/** The materials that the shipped config.yml names, and the player head. */
public enum Material {
    STAINED_GLASS_PANE, BARRIER, ENDER_CHEST, GOLD_INGOT, IRON_INGOT, EXP_BOTTLE, BOOK, IRON_BLOCK, GOLD_BLOCK, DIAMOND_BLOCK, SKULL_ITEM;

    public static Material getMaterial(String name) {
        for (Material m : values()) {
            if (m.name().equals(name)) {
                return m;
            }
        }
        return null;
    }
}
