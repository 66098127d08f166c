/*
 * Multiplies each player's fear level in a world while the world time lies inside the configured
 * night window.
 */
package com.syvalor.managers;

import com.syvalor.SyvaLorPlugin;

import lombok.RequiredArgsConstructor;

import org.bukkit.World;

@RequiredArgsConstructor
public class NightManager {

    private final SyvaLorPlugin plugin;

    public void escalateNight(World world) {
        long time = world.getTime();
        if (time >= plugin.getConfig().getLong("night.start_time") && time <= plugin.getConfig().getLong("night.end_time")) {
            double multiplier = plugin.getConfig().getDouble("night.escalation_multiplier");
            // The product is cut to an int and clamped by setFearLevel: with a multiplier of 1.5,
            // a level of 10 becomes 15; each call inside the window multiplies again.
            world.getPlayers().forEach(player -> plugin.getFearManager().setFearLevel(player,
                    (int) (plugin.getFearManager().getPlayerData(player.getUniqueId()).getFearLevel() * multiplier)));
        }
    }
}
