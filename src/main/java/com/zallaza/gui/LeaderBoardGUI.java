/*
 * Builds a chest menu that ranks players by the Banka balance stored for each key under Oyuncular
 * in playerdata.yml. sortedbalances lists every balance from highest to lowest. init walks that
 * list, and for each value it places every not-yet-shown player key with exactly that balance as a
 * player head, using the title and lore from config.yml. Heads fill the grid left to right, then
 * top to bottom, until LeaderBoard.Amount-Of-Players entries are placed or the balances run out.
 */
package com.zallaza.gui;

import com.zallaza.EnderBank;
import com.zallaza.utils.Araclar;
import com.zallaza.utils.ConfigManager;

import fr.minuskube.inv.ClickableItem;
import fr.minuskube.inv.SmartInventory;
import fr.minuskube.inv.content.InventoryContents;
import fr.minuskube.inv.content.InventoryProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class LeaderBoardGUI implements InventoryProvider {
    static Araclar araclar = new Araclar();

    /**
     * Rows are LeaderBoard.Size divided by 9 with integer division, so 54 gives 6 rows and 50
     * gives 5; size and title are fixed when the class loads.
     */
    public static final SmartInventory INVENTORY = SmartInventory.builder()
            .id("leaderboard")
            .type(InventoryType.CHEST)
            .size(ConfigManager.get("config.yml").getInt("LeaderBoard.Size") / 9, 9)
            .provider(new LeaderBoardGUI())
            .title(araclar.color(araclar.getvalue("config.yml", "LeaderBoard.GUI.Title").toString()))
            .build();

    @Override
    public void init(Player player, InventoryContents inventoryContents) {
        ItemStack filler = araclar.createitem(
                Material.getMaterial(araclar.getvalue("config.yml", "LeaderBoard.GUI.Filler.Block").toString()),
                Short.valueOf(araclar.getvalue("config.yml", "LeaderBoard.GUI.Filler.Data-Value").toString()),
                araclar.color(araclar.getvalue("config.yml", "LeaderBoard.GUI.Filler.Title").toString()), Integer.parseInt(araclar.getvalue("config.yml", "LeaderBoard.GUI.Filler.Amount").toString()), player);
        ItemStack cikis = araclar.createitem(
                Material.getMaterial(araclar.getvalue("config.yml", "LeaderBoard.GUI.Cikis.Block").toString()),
                Short.valueOf(araclar.getvalue("config.yml", "LeaderBoard.GUI.Cikis.Data-Value").toString()),
                araclar.color(araclar.getvalue("config.yml", "LeaderBoard.GUI.Cikis.Title").toString()), Integer.parseInt(araclar.getvalue("config.yml", "LeaderBoard.GUI.Cikis.Amount").toString()), player);
        inventoryContents.fill(ClickableItem.empty(filler));
        int siralama = 1;
        int x = 0;
        int y = 0;
        // players already placed, so equal balances don't list a player twice
        Set<String> shown = new HashSet<>();

        // A balance shared by two players appears twice in the sorted list. The first pass places
        // both matching keys, and the second pass finds both already in shown and places nothing,
        // so tied players get consecutive ranks in key order.
        for (Double para : sortedbalances()) {
            for (String key : ConfigManager.get("playerdata.yml").getConfigurationSection("Oyuncular.").getKeys(false)) {
                if (!shown.contains(key) && para.equals(ConfigManager.get("playerdata.yml").getDouble("Oyuncular." + key + ".Banka"))) {
                    shown.add(key);
                    inventoryContents.set(y, x, ClickableItem.empty(getHead(key, ConfigManager.get("config.yml").getString("LeaderBoard.GUI.Player.Title").replace("%player%", key), coloredlore(ConfigManager.get("config.yml").getStringList("LeaderBoard.GUI.Player.Lore"), key, siralama, para))));
                    x++;
                    // After column index 8 the cursor wraps, so the tenth head lands at row 1,
                    // column 0.
                    if (x == 9) {
                        x = 0;
                        y++;
                    }
                    siralama++;
                    // siralama already holds the next rank here, so with a limit of 10 the method
                    // returns right after the tenth head.
                    if (
                            siralama > ConfigManager.get("config.yml").getInt("LeaderBoard.Amount-Of-Players")) {
                        return;
                    }
                }
            }
        }
    }


    /**
     * Colors each lore line, then replaces %para% with the balance as Double text (1500 prints as
     * 1500.0), %oyuncu% with the player key and %siralama% with the rank.
     */
    private ArrayList<String> coloredlore(List<String> lore, String isim, Integer siralama, Double para) {
        ArrayList<String> colored = new ArrayList<>();
        for (String s : lore) {
            colored.add(new Araclar().color(s).replace("%para%", String.valueOf(para)).replace("%oyuncu%", isim).replace("%siralama%", String.valueOf(siralama)));
        }

        return colored;
    }

    @Override
    public void update(Player player, InventoryContents inventoryContents) {

    }

    /**
     * Data value 3 selects the player-head variant of SKULL_ITEM. The owner is set by name when
     * EnderBank.compatible is true and through an OfflinePlayer lookup otherwise, and &b is
     * prepended to the display name before color translation.
     */
    private static ItemStack getHead(String name, String displayname, ArrayList<String> lore) {
        ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        SkullMeta meta = (SkullMeta) item.getItemMeta();
        assert meta != null;
        if (EnderBank.compatible) {
            meta.setOwner(name);
        } else {
            OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(name);
            meta.setOwningPlayer(offlinePlayer);
        }
        meta.setLore(lore);
        meta.setDisplayName(new Araclar().color("&b" + displayname));
        item.setItemMeta(meta);

        return item;
    }

    /**
     * Reads each player's Banka value as text and parses it, so a non-numeric entry throws
     * NumberFormatException; duplicates are kept and the list is sorted highest first.
     */
    public ArrayList<Double> sortedbalances() {
        ArrayList<Double> unsorted = new ArrayList<Double>();
        for (String key : ConfigManager.get("playerdata.yml").getConfigurationSection("Oyuncular.").getKeys(false)) {
            unsorted.add(Double.parseDouble((ConfigManager.get("playerdata.yml").get("Oyuncular." + key + ".Banka")).toString()));
        }
        Collections.sort(unsorted, Collections.reverseOrder());
        return unsorted;
    }
}
