/*
 * Tracks a fear level per player, raises it in darkness or isolation, lowers it otherwise, and
 * applies effects by threshold. Player data is held in a UUID-keyed map, loaded lazily from
 * playerdata/<uuid>.yml on first access and written back by savePlayerData or saveAllData.
 * updateFear is rate-limited by each player's lastUpdate timestamp. setFearLevel and the update
 * path both clamp the level to the range 0 to fear.max_level.
 */
package com.syvalor.managers;

import com.syvalor.SyvaLorPlugin;
import com.syvalor.data.PlayerFearData;
import com.cryptomorin.xseries.XPotion;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class FearManager {

    private final SyvaLorPlugin plugin;
    private final Map<UUID, PlayerFearData> playerData = new HashMap<>();
    private File dataFolder;

    public FearManager(SyvaLorPlugin plugin) {
        this.plugin = plugin;
        // Per-player files live in a playerdata subfolder, created here if absent.
        this.dataFolder = new File(plugin.getDataFolder(), "playerdata");
        if (!dataFolder.exists()) dataFolder.mkdirs();
    }

    public void updateFear(Player player) {
        PlayerFearData data = getPlayerData(player.getUniqueId());
        long now = System.currentTimeMillis();

        // Returns without any change until the configured interval has passed since the last
        // update; the seconds are converted to milliseconds for comparison with currentTimeMillis.
        if (now - data.getLastUpdate() > plugin.getConfig().getInt("fear.update_interval_seconds") * 1000) {
            boolean inDark = player.getLocation().getBlock().getLightLevel() <= plugin.getConfig().getInt("fear.darkness_light_level");
            // Isolated means no other Player is inside a box of isolation_distance on each axis
            // around the player; the player itself is excluded by the equals check.
            boolean isolated = player.getNearbyEntities(
                    plugin.getConfig().getDouble("fear.isolation_distance"),
                    plugin.getConfig().getDouble("fear.isolation_distance"),
                    plugin.getConfig().getDouble("fear.isolation_distance")
            ).stream().noneMatch(e -> e instanceof Player && !e.equals(player));

            data.setInDarkness(inDark);
            data.setIsolated(isolated);

            int fearIncrease = 0;

            if (inDark) fearIncrease += plugin.getConfig().getInt("fear.increase_rate_darkness");
            if (isolated) fearIncrease += plugin.getConfig().getInt("fear.increase_rate_isolation");

            // Fear drops only when the player is neither in the dark nor isolated. Otherwise both
            // rates add up: with darkness 2 and isolation 3, a level of 48 with max 50 becomes
            // min(50, 53) = 50.
            if (!inDark && !isolated) {
                data.setFearLevel(Math.max(0, data.getFearLevel() - plugin.getConfig().getInt("fear.decrease_rate_light")));
            } else {
                data.setFearLevel(Math.min(plugin.getConfig().getInt("fear.max_level"), data.getFearLevel() + fearIncrease));
            }

            applyFearEffects(player, data.getFearLevel());
            // The timestamp is stored only after a real update, so skipped calls do not push the
            // next update further back.
            data.setLastUpdate(now);
        }
    }

    private void applyFearEffects(Player player, int fearLevel) {
        // The three thresholds are checked on their own, so a high enough level applies confusion,
        // blindness and the whisper together.
        if (fearLevel >= plugin.getConfig().getInt("fear.hallucination_threshold")) {
            XPotion.matchXPotion("CONFUSION").map(p -> p.buildPotionEffect(200, 1))
                    .ifPresent(player::addPotionEffect);
        }
        if (fearLevel >= plugin.getConfig().getInt("fear.blindness_threshold")) {
            XPotion.matchXPotion("BLINDNESS").map(p -> p.buildPotionEffect(100, 1))
                    .ifPresent(player::addPotionEffect);
        }
        if (fearLevel >= plugin.getConfig().getInt("fear.whisper_threshold")) {
            plugin.getAudioManager().playWhisper(player);
        }
    }

    public PlayerFearData getPlayerData(UUID uuid) {
        // Loads from disk on the first request for a UUID and keeps the object in the map, so
        // later changes to it persist in memory.
        return playerData.computeIfAbsent(uuid, key -> loadPlayerData(uuid));
    }

    private PlayerFearData loadPlayerData(UUID uuid) {
        File file = new File(dataFolder, uuid + ".yml");
        if (file.exists()) {
            YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
            PlayerFearData data = new PlayerFearData();
            data.setFearLevel(config.getInt("fearLevel", 0));
            // A file with no lastUpdate gets the current time, which delays that player's first
            // update by one interval.
            data.setLastUpdate(config.getLong("lastUpdate", System.currentTimeMillis()));
            return data;
        }
        return new PlayerFearData();
    }

    public void savePlayerData(UUID uuid) {
        PlayerFearData data = playerData.get(uuid);
        // Does nothing for a UUID that was never loaded into the map.
        if (data != null) {
            File file = new File(dataFolder, uuid + ".yml");
            YamlConfiguration config = new YamlConfiguration();
            config.set("fearLevel", data.getFearLevel());
            config.set("lastUpdate", data.getLastUpdate());
            try {
                config.save(file);
            } catch (IOException e) {
                // A failed write is logged and not rethrown, so the caller carries on.
                plugin.getLogger().warning("Failed to save player data for " + uuid);
            }
        }
    }

    public void saveAllData() {
        // Writes a file for every player loaded during this run.
        playerData.keySet().forEach(this::savePlayerData);
    }

    public void setFearLevel(Player player, int level) {
        PlayerFearData data = getPlayerData(player.getUniqueId());
        data.setFearLevel(Math.max(0, Math.min(plugin.getConfig().getInt("fear.max_level"), level)));
    }
}
