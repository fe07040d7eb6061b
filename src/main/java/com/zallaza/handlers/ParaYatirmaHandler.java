/*
 * Handles bank deposits in two steps: startYatirma marks the player and prompts them, and the chat
 * listener reads that player's next message as the amount. First the new bank total is checked
 * against the limit for the player's level. Then the amount must be positive and covered by the
 * player's economy balance, and PlayerData performs the deposit.
 */
package com.zallaza.handlers;

import com.zallaza.EnderBank;
import com.zallaza.utils.Araclar;
import com.zallaza.utils.ConfigManager;
import com.zallaza.utils.PlayerData;

import java.text.NumberFormat;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ParaYatirmaHandler implements Listener {

    PlayerData playerData = new PlayerData();
    Araclar araclar = new Araclar();
    // Players whose next chat message is read as a deposit amount
    public static ConcurrentHashMap<String, String> yatirma = new ConcurrentHashMap<>();


    public void startYatirma(Player p) {
        yatirma.put(p.getName(), "lul");
        p.closeInventory();
        if (EnderBank.compatible) {
            araclar.prefix(p, araclar.color(araclar.getvalue("config.yml", "Message.Yatirma").toString()));
        } else {
            // Sure is converted from seconds to ticks by multiplying by 20; the fade values are
            // given in ticks.
            p.sendTitle(araclar.color(araclar.getvalue("config.yml", "Title.Yatirma.Baslik").toString()),
                    araclar.color(araclar.getvalue("config.yml", "Title.Yatirma.Aciklama").toString()),
                    Integer.parseInt(araclar.getvalue("config.yml", "Title.Yatirma.Fade-In").toString()), Integer.parseInt(araclar.getvalue("config.yml", "Title.Yatirma.Sure").toString()) * 20,
                    Integer.parseInt(araclar.getvalue("config.yml", "Title.Yatirma.Fade-Out").toString()));
        }
    }

    @EventHandler
    public void yatirmagirisimi(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        if (yatirma.containsKey(p.getName())) {
            // The entry is removed and the event cancelled first, so one reply ends the prompt
            // whatever its outcome, and the amount never appears in chat.
            yatirma.remove(p.getName(), "lul");
            e.setCancelled(true);
            try {
                if (Double.isNaN(Double.parseDouble(e.getMessage()))) {
                    araclar.prefix(e.getPlayer(), araclar.getvalue("messages.yml", "Yatirma.Illegal-Yazi").toString());
                } else {
                    double miktar = Double.parseDouble(e.getMessage());
                    LevelHandler levelHandler = new LevelHandler();
                    // The limit check runs before the positivity check. With a limit of 10000 and
                    // 9500 in the bank, a deposit of 600 gives 10100 and is refused with the
                    // formatted limit. Negative amounts pass this check and are refused further
                    // down.
                    if (miktar + playerData.getbankbalance(p) > levelHandler.getLimit(levelHandler.getLevel(p))) {
                        araclar.prefix(p, araclar.getvalue("messages.yml", "Level.Limit-Asildi").toString()
                                .replace("%limit%", NumberFormat.getIntegerInstance().format(ConfigManager.get("config.yml").getLong("Level.Levels." + levelHandler.getLevel(p) + ".Limit"))));
                        // Returns with the entry already removed, so the player must reopen the
                        // menu to try a smaller amount.
                        return;
                    }
                    // The amount must be above zero and at most the player's economy balance, not
                    // the bank balance.
                    if (miktar > 0 && miktar <= EnderBank.econ.getBalance(p)) {
                        if (playerData.addbankbalance(e.getPlayer(), miktar)) {
                            // The shown amount is miktar less depositfee percent, for example 1000
                            // at a fee of 2 gives 1000 - 20 = 980.
                            Double withfee = miktar - (miktar * EnderBank.depositfee) / 100;
                            araclar.prefix(e.getPlayer(), araclar.getvalue("messages.yml", "Yatirma.Sonuc.Basarili").toString().replace("%para%",
                                    NumberFormat.getIntegerInstance().format(withfee)));
                        } else
                            araclar.prefix(e.getPlayer(), araclar.getvalue("messages.yml", "Yatirma.Sonuc.Basarisiz").toString());
                    } else
                        araclar.prefix(e.getPlayer(), araclar.getvalue("messages.yml", "Yatirma.Negatif-Sayi").toString());
                }
            } catch (NumberFormatException ext) {
                araclar.prefix(e.getPlayer(), araclar.getvalue("messages.yml", "Yatirma.Illegal-Yazi").toString());
            }
        }
    }
}
