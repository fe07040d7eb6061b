package com.zallaza.utils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Araclar {

    public String color(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    /**
     * The raw value, or null when it is missing, so that a caller's toString throws.
     */
    public Object getvalue(String file, String path) {
        return ConfigManager.get(file).get(path);
    }

    /**
     * Sends the message behind the Prefix from messages.yml, colored.
     */
    public void prefix(Player p, String message) {
        p.sendMessage(color(getvalue("messages.yml", "Prefix") + message));
    }

    public ItemStack createitem(Material material, short data, String name, int amount, Player p) {
        return createitem(material, data, name, new ArrayList<>(), amount, p);
    }

    /**
     * Each lore line is colored, and %para% in it becomes the player's bank balance.
     */
    public ItemStack createitem(Material material, short data, String name, List<String> lore, int amount, Player p) {
        ItemStack item = new ItemStack(material, amount, data);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        String para = NumberFormat.getIntegerInstance().format(new PlayerData().getbankbalance(p));
        List<String> lines = new ArrayList<>();
        for (String s : lore) {
            lines.add(color(s).replace("%para%", para));
        }
        meta.setLore(lines);
        item.setItemMeta(meta);
        return item;
    }
}
