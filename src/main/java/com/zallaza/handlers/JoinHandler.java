/*
 * On every join, sets up the player's stored plugin data; for one fixed player name it also sends
 * server, Bukkit and plugin version details.
 */
package com.zallaza.handlers;

import com.zallaza.EnderBank;
import com.zallaza.utils.Araclar;
import com.zallaza.utils.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinHandler implements Listener {


    @EventHandler
    public void joindata(PlayerJoinEvent e) {
        // Runs for every joining player, before the name check.
        new PlayerData().implementplayer(e.getPlayer());
        // The name match ignores case; the plugin version shown comes from EnderBank.instance.pdf.
        if (e.getPlayer().getName().equalsIgnoreCase("SampleAuthor")) {
            Araclar arac = new Araclar();
            arac.prefix(e.getPlayer(), "Bu sunucu senin eklentini kullanıyor!");
            arac.prefix(e.getPlayer(), "Sunucu sürümü: " + Bukkit.getVersion());
            arac.prefix(e.getPlayer(), "Bukkit sürümü: " + Bukkit.getBukkitVersion());
            arac.prefix(e.getPlayer(), "Eklenti sürümü: " + EnderBank.instance.pdf.getVersion());

        }
    }
}
