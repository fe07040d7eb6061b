package com.zallaza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zallaza.handlers.LevelHandler;
import com.zallaza.utils.ConfigManager;
import com.zallaza.utils.PlayerData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.citizensnpcs.api.CitizensAPI;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class JobsTest extends ServerTest {
    @Test
    void startWritesTheDefaultsAndReadsTheSettings() {
        // The data folder starts empty, so these files exist only because ConfigManager.load wrote
        // the shipped defaults.
        assertTrue(new File(EnderBank.instance.getDataFolder(), "config.yml").exists());
        assertTrue(new File(EnderBank.instance.getDataFolder(), "messages.yml").exists());
        assertTrue(new File(EnderBank.instance.getDataFolder(), "playerdata.yml").exists());
        assertEquals(server.economy, EnderBank.econ);
        assertEquals("tr", EnderBank.lang);
        // These shipped percentages are the ones the deposit and withdraw tests below compute
        // with.
        assertEquals(2.0, EnderBank.depositfee);
        assertEquals(3.0, EnderBank.withdrawfee);
        // The stub reports 1.12.2, whose part 12 is not below 12.
        assertFalse(EnderBank.compatible);
    }

    @Test
    void joinWritesTheEntryAndGreetsTheAuthorOnly() {
        server.join("Veli");
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(new File(EnderBank.instance.getDataFolder(), "playerdata.yml"));
        // Reading back from disk shows that joining saved the new entry.
        assertEquals(0.0, saved.getDouble("Oyuncular.Veli.Banka"));
        // The test uses get, not getInt, so the level must be stored as the Integer 0; a Double
        // 0.0 would not equal it.
        assertEquals(0, saved.get("Oyuncular.Veli.Level"));
        // An ordinary player gets no version lines; only sampleAuthor does.
        assertFalse(printed("Eklenti sürümü"));

        server.join("sampleAuthor");
        assertTrue(printed("[sampleAuthor] §8[§5EnderBank§8] §7Bukkit sürümü: 1.12.2-R0.1-SNAPSHOT"));
        assertTrue(printed("Eklenti sürümü: 1.0"));
    }

    @Test
    void commandMakesTheNpcsAndAWrongArgumentGetsTheUsage() {
        // ServerTest made these two NPCs with its Bank and Upgrade commands before any test ran.
        assertNotNull(CitizensAPI.getNPCRegistry().getById(100));
        assertNotNull(CitizensAPI.getNPCRegistry().getById(101));
        Player p = server.join("Komut");
        // Neither a wrong word nor a missing argument passes onCommand's check, so each call
        // prints the usage once.
        server.dispatchCommand(p, "enderbank Nothing");
        server.dispatchCommand(p, "enderbank");
        assertEquals(2, server.log.stream().filter(l -> l.equals("[Komut] /enderbank <Bank|Upgrade>")).count());
        assertFalse(printed("/npc select"));
    }

    @Test
    void npcClickOpensTheBankOrTheLevelMenuAndOtherNpcsNothing() {
        Player p = server.join("Tikla");
        server.npc(p, 100);
        assertTrue(printed("[Tikla] opens §5Ender Banka"));
        server.npc(p, 101);
        assertTrue(printed("[Tikla] opens §6Banka Seviyeleri"));
        // This NPC is made straight in the registry rather than by the command, so clicking it
        // must log nothing.
        CitizensAPI.getNPCRegistry().createNPC(EntityType.PLAYER, UUID.randomUUID(), 7, "Baska");
        server.log.clear();
        server.npc(p, 7);
        assertTrue(server.log.isEmpty());
    }

    @Test
    void bankMenuShowsTheBalanceAndAMissingValueGivesTheConfigurationError() {
        Player p = playerWithWallet("Ayse", 5000);
        // The deposit of 1000 leaves 980 in the bank when the menu is drawn.
        bankMenu(p, 11, "1000");
        server.npc(p, 100);
        // Sutun 5 is the column and Satir 1 the row of the shipped GUI.Banka
        assertTrue(printed("  4 ENDER_CHEST:0 x1 §5Bankan | §7Bakiye: §e980"));
        // The close item sits in the middle of the third row, at 2 × 9 + 4 = 22.
        assertTrue(printed("  22 BARRIER:0 x1 §cKapat"));

        // The title is kept so the finally block can restore it for the other tests.
        Object title = ConfigManager.get("config.yml").get("GUI.Cikis.Title");
        ConfigManager.set("config.yml", "GUI.Cikis.Title", null);
        try {
            server.log.clear();
            server.npc(p, 100);
            // Without the title the menu is not built, so the player gets only the error and no
            // barrier item.
            assertTrue(printed("HATA Meydana geldi. Konfigürasyon hatası."));
            assertFalse(printed("BARRIER"));
        } finally {
            ConfigManager.set("config.yml", "GUI.Cikis.Title", title);
        }
    }

    @Test
    void depositMovesMoneyLessTheFee() {
        Player p = playerWithWallet("Yatiran", 20000);
        // Out of the 20000 wallet, 1000 is paid; the bank gets 1000 − 1000 × 2 / 100 = 980 and the
        // wallet keeps 19000.
        bankMenu(p, 11, "1000");
        assertTrue(printed("[Yatiran] title: §aPara Yatır | §7Miktarı sohbete yaz"));
        assertTrue(printed("Bankana 980 yatırıldı."));
        assertEquals(980.0, bank(p));
        assertEquals(19000.0, EnderBank.econ.getBalance(p));
        // Once the amount is taken, the next chat line is plain chat again.
        server.chat(p, "merhaba");
        assertTrue(printed("<Yatiran> merhaba"));
    }

    @Test
    void depositRefusesTextNaNZeroMoreThanTheWalletAndOverTheLimit() {
        Player p = playerWithWallet("Cimri", 500);
        bankMenu(p, 11, "bin");
        bankMenu(p, 11, "NaN");
        assertEquals(2, count("Lütfen geçerli bir sayı yaz."));
        // Zero is refused, and so is 600, because the wallet holds only 500.
        bankMenu(p, 11, "0");
        bankMenu(p, 11, "600");
        assertEquals(2, count("Bu miktarı yatıramazsın."));
        // 10001 is one above the 10,000 limit of level 0.
        bankMenu(p, 11, "10001");
        assertTrue(printed("Banka limitin 10,000. Daha fazla yatıramazsın."));
        assertEquals(0.0, bank(p));
        assertEquals(500.0, EnderBank.econ.getBalance(p));
    }

    @Test
    void withdrawMovesMoneyLessTheFee() {
        Player p = playerWithWallet("Ceken", 1000);
        // Depositing the whole wallet leaves the bank at 980 and the wallet at 0.
        bankMenu(p, 11, "1000");
        // Withdrawing 250 leaves 980 − 250 = 730 in the bank and pays 250 − 250 × 3 / 100 = 242.5,
        // which the message shows as 242.
        bankMenu(p, 15, "250");
        assertTrue(printed("[Ceken] title: §cPara Çek | §7Miktarı sohbete yaz"));
        assertTrue(printed("Bankandan 242 çektin."));
        assertEquals(730.0, bank(p));
        assertEquals(242.5, EnderBank.econ.getBalance(p));
    }

    @Test
    void withdrawRefusesTextNaNZeroAndMoreThanTheBank() {
        Player p = playerWithWallet("Bos", 1000);
        bankMenu(p, 11, "1000");
        bankMenu(p, 15, "yuz");
        bankMenu(p, 15, "NaN");
        assertEquals(2, count("Lütfen geçerli bir sayı yaz."));
        bankMenu(p, 15, "0");
        // 981 is one more than the 980 in the bank.
        bankMenu(p, 15, "981");
        assertEquals(2, count("Bu miktarı çekemezsin."));
        assertEquals(980.0, bank(p));
    }

    @Test
    void levelMenuUpgradesOnlyThroughTheNextLevel() {
        Player p = playerWithWallet("Seviye", 5000);
        server.npc(p, 101);
        server.click(p, 13);
        assertFalse(printed("closes the menu"), "level 2 is locked at level 0");
        // Level 1 costs 5000, the whole wallet, which leaves 0.
        server.click(p, 11);
        assertTrue(printed("Banka seviyen 1 oldu!"));
        assertEquals(1, new PlayerData().getValue(p, "Level"));
        assertEquals(0.0, EnderBank.econ.getBalance(p));
        // Reading from disk shows the upgrade was saved.
        assertEquals(1, YamlConfiguration.loadConfiguration(new File(EnderBank.instance.getDataFolder(), "playerdata.yml")).getInt("Oyuncular.Seviye.Level"));

        server.npc(p, 101);
        assertTrue(printed("  11 IRON_BLOCK:0 x1 §fSeviye 1 | §7Limit: §e50.000 | §7Bedel: §e5.000 |   | §aŞu anki seviyen"));
        // Level 2 is now next, but the empty wallet is short of 25000.
        server.click(p, 13);
        assertTrue(printed("Seviye 2 için 25000 paran olmalı."));
        assertEquals(1, new PlayerData().getValue(p, "Level"));
    }

    @Test
    void topLevelHasNothingToClickAndIsRefused() {
        Player p = playerWithWallet("Tepe", 1000000);
        // The top level is set in memory only.
        ConfigManager.set("playerdata.yml", "Oyuncular.Tepe.Level", 3);
        server.npc(p, 101);
        server.click(p, 11);
        server.click(p, 13);
        server.click(p, 15);
        assertFalse(printed("closes the menu"));
        // Called directly, since no item reaches it at this level; the refusal takes no money.
        new LevelHandler().upgradeLevel(p);
        assertTrue(printed("Zaten en yüksek seviyedesin."));
        assertEquals(1000000.0, EnderBank.econ.getBalance(p));
    }

    @Test
    void leaderboardRanksByBankBalanceUpToTheConfiguredAmount() {
        Player rich = playerWithWallet("Zengin", 9000);
        // 9000 × 0.98 = 8820 is more than any other player of this class deposits, so Zengin ranks
        // first.
        bankMenu(rich, 11, "9000");
        server.npc(rich, 100);
        server.click(rich, 18);
        assertTrue(printed("  0 SKULL_ITEM:3 x1 §bZengin | §7Sıra: §e#1 | §7Oyuncu: §fZengin | §7Bakiye: §e8820.0"));
        List<Double> balances = new ArrayList<>();
        for (String line : server.log) {
            if (line.contains("SKULL_ITEM")) {
                // The trailing space keeps #1 from matching #10.
                assertTrue(line.contains("#" + (balances.size() + 1) + " "));
                balances.add(Double.valueOf(line.substring(line.lastIndexOf("§e") + 2)));
            }
        }
        for (int i = 1; i < balances.size(); i++) {
            assertTrue(balances.get(i - 1) >= balances.get(i));
        }
        // How many players the class has written depends on the tests that ran before, so the
        // count is read from playerdata.yml and capped at 10.
        assertEquals(Math.min(10, ConfigManager.get("playerdata.yml").getConfigurationSection("Oyuncular").getKeys(false).size()), balances.size());

        ConfigManager.set("config.yml", "LeaderBoard.Amount-Of-Players", 2);
        try {
            server.log.clear();
            server.npc(rich, 100);
            server.click(rich, 18);
            assertEquals(2, count("SKULL_ITEM"));
        } finally {
            ConfigManager.set("config.yml", "LeaderBoard.Amount-Of-Players", 10);
        }
    }

    @Test
    void closeButtonsCloseTheMenuWithTheMessage() {
        Player p = server.join("Kapatan");
        server.npc(p, 100);
        server.click(p, 22);
        server.npc(p, 101);
        server.click(p, 22);
        assertEquals(2, server.log.stream().filter(l -> l.equals("[Kapatan] closes the menu")).count());
        assertEquals(2, server.log.stream().filter(l -> l.endsWith("Bankayı kapadın.")).count());
    }

    @Test
    void olderServersGetChatPromptsInsteadOfTitles() {
        Player p = playerWithWallet("Eski", 100);
        System.setProperty("bukkit.version", "1.11.2-R0.1-SNAPSHOT");
        try {
            // compatible is computed only in onEnable, so the plugin is restarted to pick up the
            // new version.
            restartPlugin();
            assertTrue(EnderBank.compatible);
            bankMenu(p, 11, "100");
            assertTrue(printed("Yatırmak istediğin miktarı sohbete yaz."));
            // Prompts come in chat, and 100 less 2% leaves 98.
            assertTrue(printed("Bankana 98 yatırıldı."));
            server.npc(p, 100);
            server.click(p, 15);
            assertTrue(printed("Çekmek istediğin miktarı sohbete yaz."));
            assertFalse(printed("title:"));
        } finally {
            // The property is removed and the plugin restarted so that later tests run as 1.12.2
            // again.
            System.clearProperty("bukkit.version");
            restartPlugin();
        }
    }

    @Test
    void balancesAndLevelsAreReadBackAfterARestart() {
        Player p = playerWithWallet("Kalici", 6000);
        bankMenu(p, 11, "1000");
        server.npc(p, 101);
        server.click(p, 11);
        // onEnable replaces the in-memory playerdata.yml with the file on disk, so these values
        // prove they were saved.
        restartPlugin();
        assertEquals(980.0, bank(p));
        assertEquals(1, new PlayerData().getValue(p, "Level"));
    }

    /** Disables the bank plugin and enables it again, as a server restart does. */
    static void restartPlugin() {
        // The same plugin object is reused; onEnable sets instance again, reloads every file and
        // registers new listeners.
        EnderBank plugin = EnderBank.instance;
        server.disable(plugin);
        plugin.onEnable();
    }
}
