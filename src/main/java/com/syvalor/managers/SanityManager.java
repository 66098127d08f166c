/*
 * Fires random illusions on a player, gated by sanity.event_chance. One roll picks the kind: a
 * fake join message, a temporary block swap, a short-lived zombie, or a distorted message with a
 * random sound. Both timed illusions undo themselves through a delayed Bukkit task.
 */
package com.syvalor.managers;

import com.syvalor.SyvaLorPlugin;
import com.cryptomorin.xseries.XMaterial;

import java.util.Random;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

@RequiredArgsConstructor
public class SanityManager {

    private final SyvaLorPlugin plugin;
    private final Random random = new Random();

    public void triggerSanityEvent(Player player) {
        if (Math.random() < plugin.getConfig().getDouble("sanity.event_chance")) {
            // The chances are added up into bands: with fake 0.2, block 0.3 and mob 0.1, a roll
            // under 0.2 sends the fake message, under 0.5 swaps a block, under 0.6 spawns a mob,
            // and anything else falls to the last branch.
            double roll = Math.random();
            if (roll < plugin.getConfig().getDouble("sanity.fake_player_chance")) {
                player.sendMessage("§7[Server] FakePlayer joined the game");
            } else if (roll < plugin.getConfig().getDouble("sanity.fake_player_chance") + plugin.getConfig().getDouble("sanity.block_illusion_chance")) {
                createBlockIllusion(player);
            } else if (roll < plugin.getConfig().getDouble("sanity.fake_player_chance") + plugin.getConfig().getDouble("sanity.block_illusion_chance") + plugin.getConfig().getDouble("sanity.fake_mob_chance")) {
                spawnFakeMob(player);
            } else {
                player.sendMessage("§kDistorted message");
                plugin.getAudioManager().playRandomSound(player);
            }
        }
    }

    private void createBlockIllusion(Player player) {
        Location loc = player.getLocation().add(random.nextInt(10) - 5, 0, random.nextInt(10) - 5);
        // The block state is captured before the swap so it can be restored later.
        BlockState original = loc.getBlock().getState();
        XMaterial.matchXMaterial("REDSTONE_BLOCK").map(XMaterial::parseMaterial).ifPresent(loc.getBlock()::setType);

        new BukkitRunnable() {
            @Override
            public void run() {
                // update(true) forces the saved state back even if the block type has changed
                // since.
                original.update(true);
            }
        }.runTaskLater(plugin, 100L);
    }

    private void spawnFakeMob(Player player) {
        // The zombie appears within -10 to 9 blocks on x and z at the player's height, and is
        // removed after 200 ticks.
        Location loc = player.getLocation().add(random.nextInt(20) - 10, 0, random.nextInt(20) - 10);
        Entity fake = player.getWorld().spawnEntity(loc, EntityType.ZOMBIE);
        new BukkitRunnable() {
            @Override
            public void run() {
                fake.remove();
            }
        }.runTaskLater(plugin, 200L);
    }
}
