// Stand-in server: runs the plugins here in place of a Minecraft server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.event.NPCRightClickEvent;
import net.citizensnpcs.api.npc.NPC;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Loads every plugin.yml on the class path, enables each plugin after those it depends on, hands
 * events to @EventHandler methods by priority and commands to the plugin that declares them, and
 * reads console lines (see the README). Everything it prints is kept in log too.
 */
public class StandInServer implements PluginManager, BukkitScheduler {
    public static StandInServer instance;
    public final ServicesManager services = new ServicesManager();
    public final StandInEconomy economy = new StandInEconomy();
    public final List<JavaPlugin> plugins = new ArrayList<>();
    public final List<String> log = new ArrayList<>();
    private final Map<String, StandInPlayer> players = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();

    /** Starts the server with its data in base/plugins/. */
    public StandInServer(File base) throws IOException, ReflectiveOperationException {
        instance = this;
        services.register(Economy.class, economy);
        List<PluginDescriptionFile> waiting = new ArrayList<>();
        Enumeration<URL> found = getClass().getClassLoader().getResources("plugin.yml");
        while (found.hasMoreElements()) {
            try (InputStream in = found.nextElement().openStream()) {
                waiting.add(new PluginDescriptionFile(in));
            }
        }
        // A plugin waits for the plugins here that it depends on; names of others are skipped.
        while (!waiting.isEmpty()) {
            PluginDescriptionFile next = waiting.stream()
                    .filter(d -> waiting.stream().noneMatch(o -> d.getDepend().contains(o.getName())))
                    .findFirst().orElseThrow(() -> new IllegalStateException("Circular depend: " + waiting));
            waiting.remove(next);
            JavaPlugin plugin = (JavaPlugin) Class.forName(next.getMain()).getDeclaredConstructor().newInstance();
            plugin.init(new File(base, "plugins/" + next.getName()), next);
            plugins.add(plugin);
            plugin.onEnable();
        }
    }

    public void print(String line) {
        log.add(line);
        System.out.println(line);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation != null && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(new Handler(plugin, listener, method, annotation.priority()));
            }
        }
        handlers.sort(Comparator.comparing(h -> h.priority));
    }

    /** Hands the event to each handler that takes it; like Bukkit, an error in one is printed and the rest still run. */
    public void callEvent(Event event) {
        for (Handler h : new ArrayList<>(handlers)) {
            if (h.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    h.method.invoke(h.listener, event);
                } catch (InvocationTargetException e) {
                    e.getCause().printStackTrace();
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Runs the task at once: the stand-in server has no ticks. */
    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        task.run();
        return null;
    }

    /** A command goes to the plugin whose plugin.yml declares it; a false return sends its usage. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (JavaPlugin plugin : plugins) {
            Map<String, Object> command = plugin.getDescription().getCommands().get(words[0]);
            if (command != null) {
                if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))
                        && command.get("usage") != null) {
                    sender.sendMessage(command.get("usage").toString().replace("<command>", words[0]));
                }
                return true;
            }
        }
        print("[server] " + sender.getName() + " issued /" + commandLine);
        return false;
    }

    public Player join(String name) {
        StandInPlayer player = players.computeIfAbsent(name, n -> new StandInPlayer(this, n));
        print("[server] " + name + " joined the game");
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** Adds the amount, when there is one, to the wallet, then prints the wallet. */
    public void eco(String name, Double amount) {
        if (amount != null) {
            economy.depositPlayer(Bukkit.getOfflinePlayer(name), amount);
        }
        print("[eco] " + name + ": " + economy.getBalance(Bukkit.getOfflinePlayer(name)));
    }

    /** A right click on the NPC with that id, if there is one. */
    public void npc(Player player, int id) {
        NPC npc = CitizensAPI.getNPCRegistry().getById(id);
        if (npc != null) {
            callEvent(new NPCRightClickEvent(npc, player));
        }
    }

    /** A click on a slot of the open menu, if there is one. */
    public void click(Player player, int slot) {
        InventoryView view = player.getOpenInventory();
        if (view != null && slot >= 0 && slot < view.getTopInventory().getSize()) {
            InventoryAction action = view.getTopInventory().getItem(slot) == null ? InventoryAction.NOTHING : InventoryAction.PICKUP_ALL;
            callEvent(new InventoryClickEvent(view, slot, action));
        }
    }

    public void chat(Player player, String text) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
        callEvent(event);
        if (!event.isCancelled()) {
            print("<" + player.getName() + "> " + text);
        }
    }

    /** Stops handing events to the plugin and disables it. */
    public void disable(JavaPlugin plugin) {
        handlers.removeIf(h -> h.plugin == plugin);
        plugin.onDisable();
    }

    /** Disables the plugins, the last enabled first. */
    public void stop() {
        List<JavaPlugin> reversed = new ArrayList<>(plugins);
        Collections.reverse(reversed);
        reversed.forEach(this::disable);
    }

    /** Runs one console line; false for stop. */
    public boolean console(String line) {
        String[] w = line.trim().split(" ", 3);
        if (w[0].equals("stop")) {
            return false;
        } else if (w[0].equals("join") && w.length == 2) {
            join(w[1]);
        } else if (w[0].equals("eco") && w.length >= 2) {
            eco(w[1], w.length == 3 ? Double.valueOf(w[2]) : null);
        } else if (w.length == 3 && Arrays.asList("cmd", "npc", "click", "chat").contains(w[0])) {
            Player player = players.get(w[1]);
            if (player == null) {
                print("[server] " + w[1] + " is not online");
            } else if (w[0].equals("cmd")) {
                dispatchCommand(player, w[2]);
            } else if (w[0].equals("npc")) {
                npc(player, Integer.parseInt(w[2]));
            } else if (w[0].equals("click")) {
                click(player, Integer.parseInt(w[2]));
            } else {
                chat(player, w[2]);
            }
        } else if (!w[0].isEmpty()) {
            print("[server] unknown: " + line);
        }
        return true;
    }

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        StandInServer server = new StandInServer(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && server.console(line)) {
            continue;
        }
        server.stop();
    }

    private static final class Handler {
        final Plugin plugin;
        final Listener listener;
        final Method method;
        final EventPriority priority;

        Handler(Plugin plugin, Listener listener, Method method, EventPriority priority) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.priority = priority;
        }
    }
}
