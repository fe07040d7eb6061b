// Stand-in server: runs the plugins here in place of a Minecraft server.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;

/** Wallets in memory, by player name, starting at 0. A withdrawal beyond the wallet fails. */
public class StandInEconomy implements Economy {
    private final Map<String, Double> wallets = new HashMap<>();

    @Override
    public double getBalance(OfflinePlayer player) {
        return wallets.getOrDefault(player.getName(), 0.0);
    }

    @Override
    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        if (amount < 0 || amount > getBalance(player)) {
            return new EconomyResponse(false);
        }
        wallets.put(player.getName(), getBalance(player) - amount);
        return new EconomyResponse(true);
    }

    @Override
    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        if (amount < 0) {
            return new EconomyResponse(false);
        }
        wallets.put(player.getName(), getBalance(player) + amount);
        return new EconomyResponse(true);
    }
}
