// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

import lombok.SneakyThrows;

import org.apache.commons.configuration2.YAMLConfiguration;
import org.apache.commons.configuration2.io.FileHandler;

public class YamlConfiguration extends YAMLConfiguration {

    /**
     * A missing file throws here; Bukkit returns an empty configuration instead.
     */
    @SneakyThrows
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        new FileHandler(config).load(file);
        return config;
    }

    public void set(String path, Object value) {
        setProperty(path, value);
    }

    public List<String> getStringList(String path) {
        return getList(String.class, path, List.of());
    }

    @SneakyThrows
    public void save(File file) throws IOException {
        new FileHandler(this).save(file);
    }
}
