/*
 * Builds the main bank menu, a 3×9 chest whose layout is read from config.yml. Opening INVENTORY
 * calls init, which covers every slot with a filler item and then places six configured buttons
 * over it: exit, deposit, a display-only bank item, withdraw, upgrade and leaderboard. Deposit and
 * withdraw pass the player to the chat-prompt handlers. Upgrade and leaderboard close this menu
 * and open another SmartInventory. The shared static araclar supplies config lookups, colouring
 * and prefixed messages.
 */
package com.zallaza.gui;

import com.zallaza.EnderBank;
import com.zallaza.handlers.ParaCekmeHandler;
import com.zallaza.handlers.ParaYatirmaHandler;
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

public class MainGUI implements InventoryProvider {

    /**
     * This must stay above INVENTORY because static fields initialise in textual order, and the
     * INVENTORY builder calls araclar for its title; declared below, it would still be null at
     * that point.
     */
    static Araclar araclar = new Araclar();
    /**
     * Built once when the class loads, so the title is taken from GUI.Title at that moment and
     * later config edits do not change it; one MainGUI provider serves every player.
     */
    public static final SmartInventory INVENTORY = SmartInventory.builder()
            .id("maingui")
            .type(InventoryType.CHEST)
            .size(3, 9)
            .provider(new MainGUI())
            .title(araclar.color(araclar.getvalue("config.yml", "GUI.Title").toString()))
            .build();

    /**
     * Runs each time the menu opens, for the opening player, and places all contents; update is
     * empty, so the layout stays as placed here until the menu is reopened.
     */
    @Override
    public void init(Player player, InventoryContents inventoryContents) {

        // These lists are read outside the try block, so a null config.yml handle throws from
        // requireNonNull straight to the caller and never reaches the error message below; a
        // missing lore key gives an empty list from Bukkit's getStringList.
        ArrayList<String> parayatirmalore = new ArrayList<>(Objects.requireNonNull(ConfigManager.get("config.yml")).getStringList("GUI.Para-Yatirma.Lore"));
        ArrayList<String> paralore = new ArrayList<>(Objects.requireNonNull(ConfigManager.get("config.yml")).getStringList("GUI.Banka.Lore"));
        ArrayList<String> paracekmelore = new ArrayList<>(Objects.requireNonNull(ConfigManager.get("config.yml")).getStringList("GUI.Para-Cekme.Lore"));
        ArrayList<String> upgrade = new ArrayList<>(Objects.requireNonNull(ConfigManager.get("config.yml")).getStringList("GUI.Upgrade.Lore"));
        ArrayList<String> leaderboard = new ArrayList<>(Objects.requireNonNull(ConfigManager.get("config.yml")).getStringList("GUI.LeaderBoard.Lore"));
        try {
            // Only the filler and exit items use a configured amount; every button placed below is
            // created with amount 1.
            ItemStack filler = araclar.createitem(Material.getMaterial(araclar.getvalue("config.yml", "GUI.Filler.Block")
                    .toString()), Short.valueOf(araclar.getvalue("config.yml", "GUI.Filler.Data-Value").toString()),
                    araclar.color(araclar.getvalue("config.yml", "GUI.Filler.Title").toString()
                    ), Integer.parseInt(araclar.getvalue("config.yml", "GUI.Filler.Amount").toString()), player);
            ItemStack cikis = araclar.createitem(Material.getMaterial(araclar.getvalue("config.yml", "GUI.Cikis.Block").toString()),
                    Short.parseShort(araclar.getvalue("config.yml", "GUI.Cikis.Data-Value").toString()),
                    araclar.color(araclar.getvalue("config.yml", "GUI.Cikis.Title").toString()), Integer.parseInt(araclar.getvalue("config.yml",
                            "GUI.Cikis.Amount").toString()), player);

            // All 27 slots are filled first and each set call below overwrites one slot, so a slot
            // with no button keeps the filler; filling after the buttons would cover them.
            inventoryContents.fillRow(0, ClickableItem.empty(filler));
            inventoryContents.fillRow(2, ClickableItem.empty(filler));
            inventoryContents.fillRow(1, ClickableItem.empty(filler));

            // Satir and Sutun are 1-based in the config, and subtracting 1 gives the 0-based row
            // and column that SmartInventory uses. For example, Satir 2 and Sutun 5 place the item
            // at row 1, column 4, the centre of the chest. If two buttons share a position, only
            // the later one remains.
            inventoryContents.set(Integer.parseInt(araclar.getvalue("config.yml", "GUI.Cikis.Satir").toString()) - 1, Integer.parseInt(
                    araclar.getvalue("config.yml", "GUI.Cikis.Sutun").toString()) - 1, ClickableItem.of(cikis, e -> menukapa(player)));
            // Each click builds a new handler, and startYatirma records the player in the static
            // yatirma map, so the listener instance that reads chat still sees the entry.
            inventoryContents.set(Integer.parseInt(araclar.getvalue("config.yml", "GUI.Para-Yatirma.Satir").toString()) - 1,
                    Integer.parseInt(araclar.getvalue("config.yml", "GUI.Para-Yatirma.Sutun").toString()) - 1,
                    ClickableItem.of(araclar.createitem(Material.getMaterial(String.valueOf(araclar.getvalue("config.yml", "GUI.Para-Yatirma.Block"))),
                            Short.valueOf(araclar.getvalue("config.yml", "GUI.Para-Yatirma.Data-Value").toString()),
                            araclar.color(araclar.getvalue("config.yml", "GUI.Para-Yatirma.Title").toString()),
                            parayatirmalore, 1, player), e -> new ParaYatirmaHandler().startYatirma(player)));
            // ClickableItem.empty makes the bank item display-only, with no click action.
            inventoryContents.set(Integer.parseInt(araclar.getvalue("config.yml", "GUI.Banka.Satir").toString()) - 1,
                    Integer.parseInt(araclar.getvalue("config.yml", "GUI.Banka.Sutun").toString()) - 1,
                    ClickableItem.empty(araclar.createitem(Material.getMaterial(String.valueOf(araclar.getvalue("config.yml", "GUI.Banka.Block"))),
                            Short.valueOf(araclar.getvalue("config.yml", "GUI.Banka.Data-Value").toString()),
                            araclar.color(araclar.getvalue("config.yml", "GUI.Banka.Title").toString()),
                            paralore, 1, player)));
            inventoryContents.set(Integer.parseInt(araclar.getvalue("config.yml", "GUI.Para-Cekme.Satir").toString()) - 1,
                    Integer.parseInt(araclar.getvalue("config.yml", "GUI.Para-Cekme.Sutun").toString()) - 1, ClickableItem.of(araclar.createitem(Material.getMaterial(String.valueOf(araclar.getvalue("config.yml",
                            "GUI.Para-Cekme.Block"))), Short.valueOf(araclar.getvalue("config.yml", "GUI.Para-Cekme.Data-Value").toString()),
                    araclar.color(araclar.getvalue("config.yml", "GUI.Para-Cekme.Title").toString()),
                    paracekmelore, 1, player), e -> new ParaCekmeHandler().startCekme(player)));
            inventoryContents.set(Integer.parseInt(araclar.getvalue("config.yml", "GUI.Upgrade.Satir").toString()) - 1,
                    Integer.parseInt(araclar.getvalue("config.yml", "GUI.Upgrade.Sutun").toString()) - 1, ClickableItem.of(araclar.createitem(Material.getMaterial(String.valueOf(araclar.getvalue("config.yml", "GUI.Upgrade.Block"))),
                    Short.valueOf(araclar.getvalue("config.yml", "GUI.Upgrade.Data-Value").toString()),
                    araclar.color(araclar.getvalue("config.yml", "GUI.Upgrade.Title").toString()), upgrade, 1, player), e -> levelmenu(player)));
            inventoryContents.set(Integer.parseInt(araclar.getvalue("config.yml", "GUI.LeaderBoard.Satir").toString()) - 1,
                    Integer.parseInt(araclar.getvalue("config.yml", "GUI.LeaderBoard.Sutun").toString()) - 1,
                    ClickableItem.of(araclar.createitem(Material.getMaterial(String.valueOf(araclar.getvalue("config.yml", "GUI.LeaderBoard.Block"))),
                            Short.valueOf(araclar.getvalue("config.yml", "GUI.LeaderBoard.Data-Value").toString()),
                            araclar.color(araclar.getvalue("config.yml", "GUI.LeaderBoard.Title").toString()),
                            leaderboard, 1, player), e -> leaderboardmenu(player)));
        } catch (NullPointerException ext) {
            // Only a NullPointerException is handled here, for example from toString on a null
            // config value. Slots set before the failure stay in place, and the message language
            // follows EnderBank.lang.
            araclar.prefix(player, EnderBank.lang.equals("en") ? "&cConfiguration error. Contact administrator."
                    : "&cHATA Meydana geldi. Konfigürasyon hatası.");
        }
    }


    /**
     * Nothing is refreshed while the menu is open.
     */
    @Override
    public void update(Player player, InventoryContents inventoryContents) {

    }

    /**
     * Closes this menu before opening the leaderboard. An IllegalArgumentException raised while
     * opening it becomes a configuration error message in the player's language.
     */
    private void leaderboardmenu(Player p) {
        p.closeInventory();
        try {
            LeaderBoardGUI.INVENTORY.open(p);
        } catch (IllegalArgumentException ex) {
            araclar.prefix(p, EnderBank.lang.equals("en") ?
                 "&CConfiguration error. Please contact administrator."
                            : "&cKonfigürasyon hatası. Lütfen yöneticiye bildirin.");
        }
    }

    private void menukapa(Player p) {
        p.closeInventory();
        araclar.prefix(p, araclar.getvalue("messages.yml", "Bankayi-Kapadin").toString());
    }

    /**
     * Upgrade button action: unlike leaderboardmenu, any exception from opening LevelGUI goes to
     * the caller.
     */
    private void levelmenu(Player p) {
        p.closeInventory();
        LevelGUI.INVENTORY.open(p);
    }
}
