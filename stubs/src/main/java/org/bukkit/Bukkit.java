// Stand-in for the Bukkit 1.12.2 API: only what the plugin and SmartInvs call.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

import standin.StandInInventory;
import standin.StandInServer;

/** Each call goes to the running stand-in server. */
public final class Bukkit {
    /** 1.12.2-R0.1-SNAPSHOT unless the system property bukkit.version names another. */
    public static String getBukkitVersion() {
        return System.getProperty("bukkit.version", "1.12.2-R0.1-SNAPSHOT");
    }

    public static String getVersion() {
        // This stub returns fixed text built from the stubbed version, unlike Bukkit, whose
        // getVersion names the running server implementation before the (MC: …) part.
        return "stand-in (MC: " + getBukkitVersion().split("-")[0] + ")";
    }

    public static PluginManager getPluginManager() {
        return StandInServer.instance;
    }

    public static BukkitScheduler getScheduler() {
        return StandInServer.instance;
    }

    public static ServicesManager getServicesManager() {
        return StandInServer.instance.services;
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return StandInServer.instance.dispatchCommand(sender, commandLine);
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        // This stub gives only a name, with no lookup, unlike Bukkit, which returns a player
        // object that has a UUID.
        return () -> name;
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        // This stub ignores the owner argument, unlike Bukkit, where the inventory's getHolder
        // returns it.
        return new StandInInventory(size, title);
    }
}
