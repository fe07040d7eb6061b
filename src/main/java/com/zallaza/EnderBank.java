/*
 * Starts the bank plugin. onEnable loads the three YAML files and takes the economy provider. It
 * keeps the language, the fees and the old-server flag in static fields that other classes read,
 * then registers five event listeners. The /enderbank command has CitizenHandler make a Bank or
 * Upgrade NPC for the player who sent it.
 */
package com.zallaza;

import com.zallaza.handlers.CitizenHandler;
import com.zallaza.handlers.EventHandle;
import com.zallaza.handlers.JoinHandler;
import com.zallaza.handlers.ParaCekmeHandler;
import com.zallaza.handlers.ParaYatirmaHandler;
import com.zallaza.utils.Araclar;
import com.zallaza.utils.ConfigManager;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class EnderBank extends JavaPlugin {
    /**
     * Set first in onEnable, because ConfigManager finds the data folder through it.
     */
    public static EnderBank instance;
    public static Economy econ;
    // "en" gives the English texts, anything else the Turkish ones.
    public static String lang;
    // Servers older than 1.12 lack the five-argument sendTitle and SkullMeta.setOwningPlayer.
    public static boolean compatible;
    // Fees in percent.
    public static double depositfee;
    public static double withdrawfee;
    public PluginDescriptionFile pdf;

    @Override
    public void onEnable() {
        instance = this;
        pdf = getDescription();
        // The files must be loaded before the reads below, since ConfigManager.get gives null for
        // a file that is not yet loaded.
        ConfigManager.load("config.yml");
        ConfigManager.load("messages.yml");
        ConfigManager.load("playerdata.yml");
        // An Economy provider must already be registered with the services manager; without one,
        // getRegistration gives null.
        econ = Bukkit.getServicesManager().getRegistration(Economy.class).getProvider();
        lang = ConfigManager.get("config.yml").getString("lang");
        depositfee = ConfigManager.get("config.yml").getDouble("depositfee");
        withdrawfee = ConfigManager.get("config.yml").getDouble("withdrawfee");
        // "1.12.2-R0.1-SNAPSHOT" splits at dots and hyphens into 1, 12, 2, R0, 1 and SNAPSHOT.
        // Part 12 is not below 12, so this gives false, while 1.11.2 gives 11 and true.
        compatible = Integer.parseInt(Bukkit.getBukkitVersion().split("[.-]")[1]) < 12;
        Bukkit.getPluginManager().registerEvents(new JoinHandler(), this);
        Bukkit.getPluginManager().registerEvents(new EventHandle(), this);
        Bukkit.getPluginManager().registerEvents(new ParaCekmeHandler(), this);
        Bukkit.getPluginManager().registerEvents(new ParaYatirmaHandler(), this);
        Bukkit.getPluginManager().registerEvents(new CitizenHandler(), this);
    }

    /**
     * /enderbank Bank or /enderbank Upgrade makes that NPC at the player, with the name and skin
     * from Citizens.<path> in config.yml.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The word is case sensitive, so "bank" is refused; returning false makes the server print
        // the command's usage.
        if (!(sender instanceof Player) || args.length != 1 || !(args[0].equals("Bank") || args[0].equals("Upgrade"))) {
            return false;
        }
        Araclar araclar = new Araclar();
        // The name and skin come from Citizens.Bank or Citizens.Upgrade; only the name has its &
        // color codes translated.
        new CitizenHandler().makeNPC((Player) sender, args[0], EntityType.PLAYER,
                araclar.color(araclar.getvalue("config.yml", "Citizens." + args[0] + ".Name").toString()),
                araclar.getvalue("config.yml", "Citizens." + args[0] + ".Skin").toString());
        return true;
    }
}
