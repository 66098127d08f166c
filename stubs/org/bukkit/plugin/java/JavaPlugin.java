// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.logging.Logger;

import lombok.Getter;
import lombok.Setter;
import lombok.SneakyThrows;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

@Getter
@Setter
public abstract class JavaPlugin implements Plugin {

    private Server server;
    private File dataFolder;
    private final Logger logger = Logger.getLogger(getClass().getSimpleName());
    /**
     * Loaded once from the data folder, without the bundled config.yml as defaults, which Bukkit's
     * getConfig adds.
     */
    @Getter(lazy = true)
    private final YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));

    @SneakyThrows
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            dataFolder.mkdirs();
            Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
