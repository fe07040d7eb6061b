package com.zallaza.utils;

import com.zallaza.EnderBank;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * config.yml, messages.yml and playerdata.yml, by file name, as loaded from the data folder.
 */
public class ConfigManager {
    private static final HashMap<String, FileConfiguration> files = new HashMap<>();

    /**
     * Writes the shipped default into the data folder when the file is missing, then loads it.
     */
    public static void load(String file) {
        File f = new File(EnderBank.instance.getDataFolder(), file);
        if (!f.exists()) {
            EnderBank.instance.saveResource(file, false);
        }
        files.put(file, YamlConfiguration.loadConfiguration(f));
    }

    public static FileConfiguration get(String file) {
        return files.get(file);
    }

    public static void set(String file, String path, Object value) {
        get(file).set(path, value);
    }

    public static void save(String file) {
        try {
            get(file).save(new File(EnderBank.instance.getDataFolder(), file));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
