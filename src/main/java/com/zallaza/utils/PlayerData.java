package com.zallaza.utils;

import com.zallaza.EnderBank;

import org.bukkit.entity.Player;

/**
 * Bank balances and levels in playerdata.yml, under Oyuncular.<name>.
 */
public class PlayerData {

    public void implementplayer(Player p) {
        if (ConfigManager.get("playerdata.yml").get("Oyuncular." + p.getName()) == null) {
            ConfigManager.set("playerdata.yml", "Oyuncular." + p.getName() + ".Banka", 0.0);
            ConfigManager.set("playerdata.yml", "Oyuncular." + p.getName() + ".Level", 0);
            changed();
        }
    }

    public Integer getValue(Player p, String key) {
        return ConfigManager.get("playerdata.yml").getInt("Oyuncular." + p.getName() + "." + key);
    }

    public double getbankbalance(Player p) {
        return ConfigManager.get("playerdata.yml").getDouble("Oyuncular." + p.getName() + ".Banka");
    }

    /**
     * The wallet pays the amount; when it does, the bank gets it less the deposit fee.
     */
    public boolean addbankbalance(Player p, double amount) {
        if (!EnderBank.econ.withdrawPlayer(p, amount).transactionSuccess()) {
            return false;
        }
        ConfigManager.set("playerdata.yml", "Oyuncular." + p.getName() + ".Banka", getbankbalance(p) + amount - amount * EnderBank.depositfee / 100);
        changed();
        return true;
    }

    /**
     * The bank pays the amount, and the wallet gets it less the withdraw fee.
     */
    public boolean removebankbalance(Player p, double amount) {
        if (!EnderBank.econ.depositPlayer(p, amount - amount * EnderBank.withdrawfee / 100).transactionSuccess()) {
            return false;
        }
        ConfigManager.set("playerdata.yml", "Oyuncular." + p.getName() + ".Banka", getbankbalance(p) - amount);
        changed();
        return true;
    }

    public void changed() {
        ConfigManager.save("playerdata.yml");
    }
}
