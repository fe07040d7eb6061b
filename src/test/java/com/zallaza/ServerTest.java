package com.zallaza;

import com.zallaza.utils.PlayerData;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import standin.StandInServer;

/**
 * One stand-in server for the test class, as each test class runs in a JVM of its own (the menus
 * are built once, when their class loads), with its data under target/test-server.
 */
abstract class ServerTest {
    static StandInServer server;

    @BeforeAll
    static void startServer() throws Exception {
        Path base = Paths.get("target/test-server");
        if (Files.exists(base)) {
            try (Stream<Path> files = Files.walk(base)) {
                files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            }
        }
        server = new StandInServer(base.toFile());
        Player admin = server.join("Admin");
        server.dispatchCommand(admin, "enderbank Bank");
        server.dispatchCommand(admin, "enderbank Upgrade");
    }

    @BeforeEach
    void clearLog() {
        server.log.clear();
    }

    static boolean printed(String text) {
        return server.log.stream().anyMatch(line -> line.contains(text));
    }

    static long count(String text) {
        return server.log.stream().filter(line -> line.contains(text)).count();
    }

    static Player playerWithWallet(String name, double wallet) {
        Player p = server.join(name);
        server.eco(name, wallet);
        return p;
    }

    /** Right-clicks the bank NPC, clicks the slot of the bank menu and types the line in chat. */
    static void bankMenu(Player p, int slot, String chat) {
        server.npc(p, 100);
        server.click(p, slot);
        server.chat(p, chat);
    }

    static double bank(Player p) {
        return new PlayerData().getbankbalance(p);
    }
}
