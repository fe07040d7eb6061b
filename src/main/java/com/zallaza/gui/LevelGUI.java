/*
 * Shows a three-row menu with three level items and an exit item, each placed by row and column
 * from Level.GUI keys in config.yml. init fills every slot with filler and sets each level item as
 * clickable, with a handler that calls LevelHandler.upgradeLevel. Then, based on getLevel for the
 * player, it overwrites some of those slots with unclickable copies whose lore ends with a blank
 * line and the Current-Level or Level-Locked text. The exit item goes in last; it closes the menu
 * and sends a message. Items and lore are read from configuration on every open.
 */
package com.zallaza.gui;

import com.zallaza.handlers.LevelHandler;
import com.zallaza.utils.Araclar;
import com.zallaza.utils.ConfigManager;

import fr.minuskube.inv.ClickableItem;
import fr.minuskube.inv.SmartInventory;
import fr.minuskube.inv.content.InventoryContents;
import fr.minuskube.inv.content.InventoryProvider;

import java.util.ArrayList;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

public class LevelGUI implements InventoryProvider {
    /**
     * Static because the INVENTORY initializer below uses it for the title; static fields
     * initialize in textual order, so this one is ready first.
     */
    static Araclar araclar = new Araclar();
    /**
     * One LevelGUI instance backs the shared INVENTORY, so this single handler serves every player
     * who opens the menu.
     */
    LevelHandler levelHandler = new LevelHandler();
    /**
     * Built once at class load, so a later change to Level.GUI.Title is not picked up. The size is
     * fixed at 3 rows by 9 columns, so every configured Satir must be 1–3 and every Sutun 1–9.
     */
    public static final SmartInventory INVENTORY = SmartInventory.builder()
            .id("levelgui")
            .type(InventoryType.CHEST)
            .size(3, 9)
            .provider(new LevelGUI())
            .title(araclar.color(araclar.getvalue("config.yml", "Level.GUI.Title").toString()))
            .build();


    /**
     * Steps run in a fixed order: filler, clickable level items, level-specific replacements, then
     * exit. Each later set overwrites an earlier one at the same slot.
     */
    public void init(Player player, InventoryContents inventoryContents) {
        // Material.getMaterial returns null for a Block name it does not know, and Short.valueOf
        // or Integer.parseInt throw NumberFormatException if Data-Value or Amount is not a whole
        // number, which ends init with that exception.
        ItemStack filler = araclar.createitem
                (
                        Material.getMaterial(araclar.getvalue("config.yml", "Level.GUI.Filler.Block").toString()),
                        Short.valueOf(araclar.getvalue("config.yml", "Level.GUI.Filler.Data-Value").toString()),
                        araclar.color(araclar.getvalue("config.yml", "Level.GUI.Filler.Title").toString()),
                        Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Filler.Amount").toString()),
                        player
                );
        // Built here but placed only at the end, after the switch.
        ItemStack cikis = araclar.createitem
                (
                        Material.getMaterial(araclar.getvalue("config.yml", "Level.GUI.Cikis.Block").toString()),
                        Short.valueOf(araclar.getvalue("config.yml", "Level.GUI.Cikis.Data-Value").toString()),
                        araclar.color(araclar.getvalue("config.yml", "Level.GUI.Cikis.Title").toString()),
                        Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Cikis.Amount").toString()),
                        player
                );
        // The configured lore lists are copied into ArrayLists so the switch below can append
        // status lines to them.
        ArrayList<String> level1 = new ArrayList<>(Objects.requireNonNull(ConfigManager.get("config.yml")).getStringList("Level.GUI.Level1.Lore"));
        ArrayList<String> level2 = new ArrayList<>(Objects.requireNonNull(ConfigManager.get("config.yml")).getStringList("Level.GUI.Level2.Lore"));
        ArrayList<String> level3 = new ArrayList<>(Objects.requireNonNull(ConfigManager.get("config.yml")).getStringList("Level.GUI.Level3.Lore"));
        // Read once; the switch appends one of them, after a blank line, to the lists it then uses
        // for the replacement items.
        String current = araclar.getvalue("config.yml", "Level.GUI.Current-Level").toString();
        String locked = araclar.getvalue("config.yml", "Level.GUI.Level-Locked").toString();
        // All three rows get filler, so any slot not named by a level or exit item shows it.
        inventoryContents.fillRow(0, ClickableItem.empty(filler));
        inventoryContents.fillRow(2, ClickableItem.empty(filler));
        inventoryContents.fillRow(1, ClickableItem.empty(filler));
        // Satir is passed as the row and Sutun as the column, both counted from 1. Satir 2 with
        // Sutun 5 lands at row index 1, column index 4.
        inventoryContents.set(Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level1.Satir").toString())-1, Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level1.Sutun").toString())-1, ClickableItem.of
                (araclar.createitem(Material.getMaterial(String.valueOf((araclar.getvalue("config.yml", "Level.GUI.Level1.Block")))),
                        Short.valueOf(araclar.getvalue("config.yml", "Level.GUI.Level1.Data-Value").toString()),
                        araclar.color(araclar.getvalue("config.yml", "Level.GUI.Level1.Title").toString()),
                        level1,
                        1,
                        player), e -> {
                    // All three level items run this same call with only the player, so the
                    // clicked item does not tell LevelHandler which level was chosen.
                    levelHandler.upgradeLevel(player);
                }));
        inventoryContents.set(Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level2.Satir").toString())-1, Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level2.Sutun").toString())-1, ClickableItem.of
                (araclar.createitem(Material.getMaterial(String.valueOf((araclar.getvalue("config.yml", "Level.GUI.Level2.Block")))),
                        Short.valueOf(araclar.getvalue("config.yml", "Level.GUI.Level2.Data-Value").toString()),
                        araclar.color(araclar.getvalue("config.yml", "Level.GUI.Level2.Title").toString()),
                        level2,
                        1,
                        player), e -> {
                    levelHandler.upgradeLevel(player);
                }));
        inventoryContents.set(Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level3.Satir").toString())-1, Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level3.Sutun").toString())-1, ClickableItem.of
                (araclar.createitem(Material.getMaterial(String.valueOf((araclar.getvalue("config.yml", "Level.GUI.Level3.Block")))),
                        Short.valueOf(araclar.getvalue("config.yml", "Level.GUI.Level3.Data-Value").toString()),
                        araclar.color(araclar.getvalue("config.yml", "Level.GUI.Level3.Title").toString()),
                        level3,
                        1,
                        player), e -> {
                   levelHandler.upgradeLevel(player);
                }));
        // The clickable items placed above are overwritten slot by slot with ClickableItem.empty
        // copies, which carry no click handler. The one left clickable is the next level: level 1
        // at level 0, level 2 at level 1 and level 3 at level 2, while at level 3 none stay
        // clickable. Any other value matches no case, so all three stay clickable with only their
        // configured lore.
        switch (levelHandler.getLevel(player)) {
            // Level 0: levels 2 and 3 get the locked line, and level 1 keeps its click handler.
            case 0:
                // The blank entry puts an empty lore line between the configured lore and the
                // status text.
                level3.add(" ");
                level3.add(locked);
                level2.add(" ");
                level2.add(locked);
                // Each replacement is rebuilt from the same Block, Data-Value and Title keys at
                // the same Satir and Sutun, so it lands exactly over the clickable item set
                // earlier.
                inventoryContents.set(Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level2.Satir").toString())-1, Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level2.Sutun").toString())-1, ClickableItem.empty(araclar.createitem(Material.getMaterial(String.valueOf((araclar.getvalue("config.yml", "Level.GUI.Level2.Block")))),
                        Short.valueOf(araclar.getvalue("config.yml", "Level.GUI.Level2.Data-Value").toString()),
                        araclar.color(araclar.getvalue("config.yml", "Level.GUI.Level2.Title").toString()),
                        level2,
                        1,
                        player)));
                inventoryContents.set(Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level3.Satir").toString())-1, Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level3.Sutun").toString())-1, ClickableItem.empty(araclar.createitem(Material.getMaterial(String.valueOf((araclar.getvalue("config.yml", "Level.GUI.Level3.Block")))),
                        Short.valueOf(araclar.getvalue("config.yml", "Level.GUI.Level3.Data-Value").toString()),
                        araclar.color(araclar.getvalue("config.yml", "Level.GUI.Level3.Title").toString()),
                        level3,
                        1,
                        player)));
                break;
            // Level 1: level 1 is tagged as current and level 3 as locked, and level 2 stays
            // clickable.
            case 1:
                level1.add(" ");
                level1.add(current);
                level3.add(" ");
                level3.add(locked);
                inventoryContents.set(Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level3.Satir").toString())-1, Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level3.Sutun").toString())-1, ClickableItem.empty(araclar.createitem(Material.getMaterial(String.valueOf((araclar.getvalue("config.yml", "Level.GUI.Level3.Block")))),
                        Short.valueOf(araclar.getvalue("config.yml", "Level.GUI.Level3.Data-Value").toString()),
                        araclar.color(araclar.getvalue("config.yml", "Level.GUI.Level3.Title").toString()),
                        level3,
                        1,
                        player)));
                inventoryContents.set(Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level1.Satir").toString())-1, Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level1.Sutun").toString())-1, ClickableItem.empty(araclar.createitem(Material.getMaterial(String.valueOf((araclar.getvalue("config.yml", "Level.GUI.Level1.Block")))),
                        Short.valueOf(araclar.getvalue("config.yml", "Level.GUI.Level1.Data-Value").toString()),
                        araclar.color(araclar.getvalue("config.yml", "Level.GUI.Level1.Title").toString()),
                        level1,
                        1,
                        player)));
                break;
            // Level 2: level 2 is tagged as current and level 1 gets the Level-Locked text, and
            // level 3 stays clickable.
            case 2:
                level2.add(" ");
                level2.add(current);
                level1.add(" ");
                level1.add(locked);
                inventoryContents.set(Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level1.Satir").toString())-1, Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level1.Sutun").toString())-1, ClickableItem.empty(araclar.createitem(Material.getMaterial(String.valueOf((araclar.getvalue("config.yml", "Level.GUI.Level1.Block")))),
                        Short.valueOf(araclar.getvalue("config.yml", "Level.GUI.Level1.Data-Value").toString()),
                        araclar.color(araclar.getvalue("config.yml", "Level.GUI.Level1.Title").toString()),
                        level1,
                        1,
                        player)));
                inventoryContents.set(Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level2.Satir").toString())-1, Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level2.Sutun").toString())-1, ClickableItem.empty(araclar.createitem(Material.getMaterial(String.valueOf((araclar.getvalue("config.yml", "Level.GUI.Level2.Block")))),
                        Short.valueOf(araclar.getvalue("config.yml", "Level.GUI.Level2.Data-Value").toString()),
                        araclar.color(araclar.getvalue("config.yml", "Level.GUI.Level2.Title").toString()),
                        level2,
                        1,
                        player)));
                break;
            // Level 3: level 3 is tagged as current, levels 1 and 2 get the locked text, and all
            // three slots become unclickable.
            case 3:
                level3.add(" ");
                level3.add(current);
                level1.add(" ");
                level1.add(locked);
                level2.add(" ");
                level2.add(locked);
                inventoryContents.set(Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level1.Satir").toString())-1, Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level1.Sutun").toString())-1, ClickableItem.empty(araclar.createitem(Material.getMaterial(String.valueOf((araclar.getvalue("config.yml", "Level.GUI.Level1.Block")))),
                        Short.valueOf(araclar.getvalue("config.yml", "Level.GUI.Level1.Data-Value").toString()),
                        araclar.color(araclar.getvalue("config.yml", "Level.GUI.Level1.Title").toString()),
                        level1,
                        1,
                        player)));
                inventoryContents.set(Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level2.Satir").toString())-1, Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level2.Sutun").toString())-1, ClickableItem.empty(araclar.createitem(Material.getMaterial(String.valueOf((araclar.getvalue("config.yml", "Level.GUI.Level2.Block")))),
                        Short.valueOf(araclar.getvalue("config.yml", "Level.GUI.Level2.Data-Value").toString()),
                        araclar.color(araclar.getvalue("config.yml", "Level.GUI.Level2.Title").toString()),
                        level2,
                        1,
                        player)));
                inventoryContents.set(Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level3.Satir").toString())-1, Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Level3.Sutun").toString())-1, ClickableItem.empty(araclar.createitem(Material.getMaterial(String.valueOf((araclar.getvalue("config.yml", "Level.GUI.Level3.Block")))),
                        Short.valueOf(araclar.getvalue("config.yml", "Level.GUI.Level3.Data-Value").toString()),
                        araclar.color(araclar.getvalue("config.yml", "Level.GUI.Level3.Title").toString()),
                        level3,
                        1,
                        player)));
                break;
                }
        // Set after the switch, so if the exit's Satir and Sutun match a level item's slot, the
        // exit replaces that item.
        inventoryContents.set(Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Cikis.Satir").toString())-1, Integer.parseInt(araclar.getvalue("config.yml", "Level.GUI.Cikis.Sutun").toString())-1, ClickableItem.of(cikis, e -> menukapa(player)));
    }

    /**
     * Empty, so the menu is not redrawn while open; a level change shows only the next time init
     * runs.
     */
    public void update(Player player, InventoryContents inventoryContents) {
    }


    /**
     * Closes the player's open inventory first, then sends the messages.yml Bankayi-Kapadin text
     * through araclar.prefix.
     */
    private void menukapa(Player p) {
        p.closeInventory();
        araclar.prefix(p, (araclar.getvalue("messages.yml", "Bankayi-Kapadin")).toString());
    }
}
