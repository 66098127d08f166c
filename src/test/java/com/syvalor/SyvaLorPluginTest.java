/*
 * Drives the plugin through the stub server tick by tick, with one player standing in a world
 * whose time starts at 6000, and checks messages, sounds, effects, saved files, stored blocks and
 * entities. Before each test the sanity and entity chances are set to 0 and the fear update
 * interval to -1, and a test then raises only the settings it checks. Twenty calls to tick make
 * one second, which is one pass of the plugin's loop.
 */
package com.syvalor;

import com.syvalor.managers.FearManager;

import java.io.File;
import java.util.List;

import org.bukkit.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.*;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class SyvaLorPluginTest {

    /**
     * A fresh temporary folder per test serves as the plugins folder, so config and saved player
     * files never carry over between tests.
     */
    @TempDir
    File plugins;
    /**
     * JUnit makes a new instance for each test method, so every test gets its own server, world
     * and player.
     */
    Server server = new Server();
    World world = new World(6000);
    ServerPlayer player = new ServerPlayer("Steve", new Location(world, 0.5, 64, 0.5));
    SyvaLorPlugin plugin;

    @BeforeEach
    void enable() throws Exception {
        server.getWorlds().add(world);
        // Enabling copies config.yml into the temp folder and schedules the loop, whose first pass
        // waits 20 ticks, so the config changes below land before any pass runs.
        plugin = (SyvaLorPlugin) server.enablePlugin(plugins);
        set("fear.update_interval_seconds", -1);
        set("sanity.event_chance", 0);
        set("entities.spawn_chance", 0);
    }

    /**
     * Changes only the in-memory config, which the plugin loads once and keeps; nothing is written
     * to disk.
     */
    void set(String path, Object value) {
        plugin.getConfig().set(path, value);
    }

    /**
     * The loop's task has a 20-tick delay and period, so seconds(1) runs exactly one pass: its
     * wait counts down from 20 and reaches 0 on the twentieth tick.
     */
    void seconds(int seconds) {
        for (int tick = 0; tick < 20 * seconds; tick++) {
            server.tick();
        }
    }

    /**
     * Sets a level, lets one pass change it and checks the result; in nightEscalation 10 becomes
     * 19.
     */
    void fear(int level, int expected) {
        plugin.getFearManager().setFearLevel(player, level);
        seconds(1);
        assertEquals(expected, plugin.getFearManager().getPlayerData(player.getUniqueId()).getFearLevel());
    }

    /**
     * Counts only blocks the world has stored, which also include every position that was merely
     * looked up, kept as AIR.
     */
    long count(Material type) {
        return world.getBlocks().values().stream().filter(block -> block.getType() == type).count();
    }

    @Test
    void startAndStop() {
        seconds(1);
        // The lone player on an unlit block is dark and isolated, so the first pass sends only the
        // footstep sound.
        assertEquals("[sound BLOCK_GRASS_STEP 0.8 0.5]", player.getReceived().toString());
        plugin.onDisable();
        var saved = new File(plugins, "SyvaLor/playerdata/" + player.getUniqueId() + ".yml");
        // The file is named by the player's UUID under the plugin's data folder and holds 8 after
        // one pass.
        assertEquals(8, YamlConfiguration.loadConfiguration(saved).getInt("fearLevel"));
    }

    @Test
    void fearFromDarknessAndIsolation() {
        // 42 plus the 8 of one dark, isolated pass gives 50; at this level the pass also brings
        // nausea for 200 ticks and a cave sound.
        fear(42, 50);
        assertEquals("[PotionEffect(type=CONFUSION, duration=200, amplifier=0), sound AMBIENT_CAVE 0.8 1.0,"
                + " sound BLOCK_GRASS_STEP 0.8 0.5]", player.getReceived().toString());
        // 99 plus 8 would be 107, so 100 shows the level is capped.
        fear(99, 100);
        // Light level 5 under the player and a second player 30 blocks away end the dark, isolated
        // state, and the next pass lowers 100 to 90.
        player.getLocation().getBlock().setLightLevel(5);
        new ServerPlayer("Alex", new Location(world, 30.5, 64, 0.5));
        fear(100, 90);
    }

    @Test
    void fearSavedPerPlayer() throws Exception {
        plugin.getFearManager().setFearLevel(player, 42);
        server.getPluginManager().callEvent(new PlayerQuitEvent(player));
        // A new FearManager has to find 42 from the file the quit event wrote, not from the first
        // manager's memory.
        assertEquals(42, new FearManager(plugin).getPlayerData(player.getUniqueId()).getFearLevel());
    }

    @Test
    void nightEscalation() {
        world.setTime(13000);
        fear(10, 19); // (10 + 8) * 1.1
        // Past 23000 the same start gives 18, that is 10 plus 8 with no multiplier.
        world.setTime(23001);
        fear(10, 18);
    }

    @Test
    void sanityEvents() {
        set("sanity.event_chance", 1);
        set("sanity.fake_player_chance", 1);
        // Each one-second step leaves exactly one kind of event at 1, so each pass produces that
        // kind alone: fake join message, then illusion block, then fake mob.
        seconds(1);
        set("sanity.fake_player_chance", 0);
        set("sanity.block_illusion_chance", 1);
        seconds(1);
        set("sanity.block_illusion_chance", 0);
        set("sanity.fake_mob_chance", 1);
        seconds(1);
        set("sanity.event_chance", 0);
        assertTrue(player.getReceived().contains("§7[Server] FakePlayer joined the game"));
        assertEquals(1, count(Material.REDSTONE_BLOCK));
        seconds(4);
        // Four more seconds without events remove the illusion block again.
        assertEquals(0, count(Material.REDSTONE_BLOCK));
        // Index 0 is the player, so index 1 is the fake mob from the third pass.
        var fake = world.getEntities().get(1);
        // A plain zombie at the fake's spot must survive, while the fake, moved 20 blocks along z,
        // must be gone six seconds later.
        var natural = new ServerEntity(EntityType.ZOMBIE, fake.getLocation());
        fake.teleport(player.getLocation().add(0, 0, 20));
        seconds(6);
        assertEquals(List.of(player, natural), world.getEntities());
    }

    @Test
    void unknownEntities() {
        set("entities.spawn_chance", 1);
        set("entities.types", List.of());
        // An empty types list makes a pass spawn nothing; after "enderman" is set, one pass places
        // an ENDERMAN exactly at the player's position.
        seconds(1);
        set("entities.types", List.of("enderman"));
        seconds(1);
        assertEquals("[PLAYER" + player.getLocation() + ", ENDERMAN" + player.getLocation() + "]",
                world.getEntities().stream().map(entity -> entity.getType() + "" + entity.getLocation()).toList().toString());
    }

    @Test
    void cursedStructuresInNewChunks() throws Exception {
        set("structures.generate_chance", 1);
        server.getPluginManager().callEvent(new ChunkLoadEvent(new Chunk(world, 1, 1), false));
        // A reloaded chunk stores no block at all, not even AIR from a lookup.
        assertTrue(world.getBlocks().isEmpty());
        server.getPluginManager().callEvent(new ChunkLoadEvent(new Chunk(world, 1, 1), true));
        assertEquals(List.of(140L, 36L, 36L, 1L), List.of(count(Material.COBBLESTONE), count(Material.STONE),
                count(Material.ACACIA_PLANKS), count(Material.CHEST)));
    }
}
