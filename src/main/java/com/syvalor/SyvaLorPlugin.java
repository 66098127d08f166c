/*
 * Ties six managers to server events and a loop that runs once a second: each pass updates every
 * online player's fear, adds footsteps and an entity spawn for players both in darkness and
 * isolated, rolls a sanity event for each, then escalates night in every world. New chunks get a
 * cursed structure; fear data is saved on quit and on disable.
 */
package com.syvalor;

import com.syvalor.managers.*;

import lombok.Getter;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

@Getter
public class SyvaLorPlugin extends JavaPlugin implements Listener {

    private FearManager fearManager;
    private AudioManager audioManager;
    private NightManager nightManager;
    private SanityManager sanityManager;
    private EntityManager entityManager;
    private StructureManager structureManager;

    @Override
    public void onEnable() {
        // Copies the bundled config.yml into the data folder only when none exists, before any
        // manager is built.
        saveDefaultConfig();
        fearManager = new FearManager(this);
        audioManager = new AudioManager(this);
        nightManager = new NightManager(this);
        sanityManager = new SanityManager(this);
        entityManager = new EntityManager(this);
        structureManager = new StructureManager(this);
        getServer().getPluginManager().registerEvents(this, this);

        // Delay and period of 20 ticks put the first pass one second after enable.
        new BukkitRunnable() {
            @Override
            public void run() {
                for (Player player : getServer().getOnlinePlayers()) {
                    fearManager.updateFear(player);
                    var data = fearManager.getPlayerData(player.getUniqueId());
                    if (data.isInDarkness() && data.isIsolated()) {
                        audioManager.playFootsteps(player);
                        entityManager.spawnUnknownEntity(player.getLocation());
                    }
                    sanityManager.triggerSanityEvent(player);
                }
                getServer().getWorlds().forEach(nightManager::escalateNight);
            }
        }.runTaskTimer(this, 20L, 20L);
    }

    @EventHandler
    public void onChunkLoad(ChunkLoadEvent event) {
        // Chunks that were already generated before are skipped.
        if (event.isNewChunk()) {
            structureManager.generateCursedStructure(event.getChunk());
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        fearManager.savePlayerData(event.getPlayer().getUniqueId());
    }

    @Override
    public void onDisable() {
        fearManager.saveAllData();
    }
}
