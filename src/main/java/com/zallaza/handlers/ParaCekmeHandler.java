/*
 * Handles bank withdrawals in two steps: startCekme, called from the main menu, marks the player
 * and prompts them, and the chat listener reads that player's next message as the amount. The
 * amount must be a number above zero and no more than the bank balance. PlayerData performs the
 * removal, and the result is reported with the withdrawal fee taken off the shown amount.
 */
package com.zallaza.handlers;

import com.zallaza.EnderBank;
import com.zallaza.utils.Araclar;
import com.zallaza.utils.PlayerData;

import java.text.NumberFormat;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ParaCekmeHandler implements Listener {
    PlayerData playerData = new PlayerData();
    Araclar araclar = new Araclar();
    // Players whose next chat message is read as a withdrawal amount
    public static ConcurrentHashMap<String, String> cekme = new ConcurrentHashMap<>();

    public void startCekme(Player p) {
        cekme.put(p.getName(), "lul");
        p.closeInventory();
        if (EnderBank.compatible) {
            araclar.prefix(p, araclar.color(araclar.getvalue("config.yml", "Message.Cekme").toString()));
        } else {
            // Sure is multiplied by 20 to turn seconds into ticks; fade-in and fade-out are passed
            // through as ticks.
            p.sendTitle(araclar.color(araclar.getvalue("config.yml", "Title.Cekme.Baslik").toString()),
                    araclar.color(araclar.getvalue("config.yml", "Title.Cekme.Aciklama").toString()),
                    Integer.parseInt(araclar.getvalue("config.yml", "Title.Cekme.Fade-In").toString()), Integer.parseInt(araclar.getvalue("config.yml", "Title.Cekme.Sure").toString()) * 20,
                    Integer.parseInt(araclar.getvalue("config.yml", "Title.Cekme.Fade-Out").toString()));
        }
    }

    @EventHandler
    public void cekmegirisimi(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        if (cekme.containsKey(p.getName())) {
            // The entry is removed before parsing, so any reply, valid or not, ends the prompt;
            // cancelling the event keeps the amount out of public chat.
            cekme.remove(p.getName(), "lul");
            e.setCancelled(true);
            try {
                // The text NaN parses without error, so it is caught here; other non-numeric text
                // throws NumberFormatException and gets the same message below.
                if (Double.isNaN(Double.parseDouble(e.getMessage()))) {
                    araclar.prefix(e.getPlayer(), araclar.getvalue("messages.yml", "Cekme.Illegal-Yazi").toString());
                } else {
                    double miktar = Double.parseDouble(e.getMessage());
                    // Amounts of zero or less and amounts above the bank balance both get the
                    // Negatif-Sayi message.
                    if (miktar > 0 && miktar <= playerData.getbankbalance(p)) {
                        if (playerData.removebankbalance(p, miktar)) {
                            // The reported amount is miktar less withdrawfee percent: 200 with a
                            // fee of 5 gives 200 - 200*5/100 = 190, and the integer formatter
                            // rounds any fraction.
                            Double withfee = miktar - (miktar * EnderBank.withdrawfee) / 100;
                            araclar.prefix(e.getPlayer(), araclar.getvalue("messages.yml", "Cekme.Sonuc.Basarili").toString().replace("%para%", NumberFormat.getIntegerInstance().format(withfee)));
                        } else araclar.prefix(e.getPlayer(), araclar.getvalue("messages.yml", "Cekme.Sonuc.Basarisiz").toString());
                    } else araclar.prefix(e.getPlayer(), araclar.getvalue("messages.yml", "Cekme.Negatif-Sayi").toString());
                }
            } catch (NumberFormatException ext) {
                araclar.prefix(e.getPlayer(), araclar.getvalue("messages.yml", "Cekme.Illegal-Yazi").toString());
            }
        }


    }
}
