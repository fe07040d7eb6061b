// Stand-in server: runs the plugins here in place of a Minecraft server.
package standin;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/** A player whose screen is the console: messages, titles and menus are printed. */
public class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private InventoryView view;

    public StandInPlayer(StandInServer server, String name) {
        this.server = server;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        show(message);
    }

    private void show(String text) {
        server.print("[" + name + "] " + text);
    }

    @Override
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        show("title: " + title + " | " + subtitle);
    }

    /** The open menu, or null. */
    @Override
    public InventoryView getOpenInventory() {
        return view;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        view = new InventoryView(inventory, this);
        show("opens " + inventory.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                StringBuilder line = new StringBuilder("  " + slot + " " + item.getType() + ":" + item.getDurability()
                        + " x" + item.getAmount() + " " + meta.getDisplayName());
                for (String lore : meta.getLore()) {
                    line.append(" | ").append(lore);
                }
                server.print(line.toString());
            }
        }
        return view;
    }

    @Override
    public void closeInventory() {
        if (view != null) {
            server.callEvent(new InventoryCloseEvent(view));
            view = null;
            show("closes the menu");
        }
    }

    /** The console shows a menu when it opens, so there is nothing to send again. */
    @Override
    public void updateInventory() {
    }
}
