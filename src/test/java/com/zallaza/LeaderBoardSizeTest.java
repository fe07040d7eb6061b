/*
 * A LeaderBoard.Size of 63, beyond six rows of nine (54 slots), must make the leaderboard button
 * report the configuration error and open nothing.
 */
package com.zallaza;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zallaza.utils.ConfigManager;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class LeaderBoardSizeTest extends ServerTest {

    @Test
    void sizeOverSixRowsGivesTheConfigurationError() {
        // The size is set before the first click, as the menus are built only once.
        ConfigManager.set("config.yml", "LeaderBoard.Size", 63);
        Player p = server.join("Olcu");
        server.npc(p, 100);
        server.click(p, 18);
        assertTrue(printed("Konfigürasyon hatası. Lütfen yöneticiye bildirin."));
        assertFalse(printed("opens §bEn Zenginler"));
    }
}
