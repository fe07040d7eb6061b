/*
 * Reads a player's bank level and per-level settings from config, and carries out paid upgrades.
 * upgradeLevel charges the economy balance the cost of the next level, writes the new level to
 * playerdata.yml and reports the result. The deposit handler also uses getLevel and getLimit to
 * cap how much a player can keep in the bank.
 */
package com.zallaza.handlers;

import com.zallaza.EnderBank;
import com.zallaza.utils.Araclar;
import com.zallaza.utils.ConfigManager;
import com.zallaza.utils.PlayerData;

import org.bukkit.entity.Player;

public class LevelHandler {


    PlayerData playerData = new PlayerData();

    public Integer getLevel(Player p) {
        return playerData.getValue(p, "Level");
    }


    /**
     * Both lookups read config.yml under Level.Levels.<level>; a value that is not an integer
     * makes parseInt throw NumberFormatException.
     */
    public Integer getLimit(Integer i) {
        return Integer.parseInt(new Araclar().getvalue("config.yml", "Level.Levels." + i + ".Limit").toString());
    }

    public Integer getCost(Integer i) {
        return Integer.parseInt(new Araclar().getvalue("config.yml", "Level.Levels." + i + ".Bedel").toString());
    }

    public void upgradeLevel(Player p) {
        Integer playerlevel = getLevel(p);
        p.closeInventory();

        // Level 3 is the fixed maximum, and the inventory is already closed before either message
        // is sent.
        if (playerlevel.equals(3)) {
            new Araclar().prefix(p, new Araclar().getvalue("messages.yml", "Level.Maksimum-Level").toString());
        } else {
            // For example, a level 1 player pays Level.Levels.2.Bedel from their economy balance
            // and becomes level 2; a balance exactly equal to the cost is enough.
            Integer upgradedlevel = playerlevel + 1;
            Integer levelcost = getCost(upgradedlevel);
            if (EnderBank.econ.getBalance(p) >= levelcost) {
                EnderBank.econ.withdrawPlayer(p, levelcost);
                setLevel(p, upgradedlevel);
                playerData.changed();
                new Araclar().prefix(p, new Araclar().getvalue("messages.yml", "Level.Basarili").toString().replace("%level%", upgradedlevel.toString()));
            } else {
                new Araclar().prefix(p, new Araclar().getvalue("messages.yml", "Level.Yetersiz-Para").toString().replace("%ucret%", getCost(upgradedlevel).toString()).replace("%level%", upgradedlevel.toString()));
            }

        }
    }

    /**
     * Stored by player name, not UUID, under Oyuncular in playerdata.yml.
     */
    private void setLevel(Player p, Integer i) {
        ConfigManager.set("playerdata.yml", "Oyuncular." + p.getName() + ".Level", i);
    }
}
