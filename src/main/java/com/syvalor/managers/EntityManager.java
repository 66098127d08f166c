/*
 * Spawns a random configured entity type at a location, with a chance set in the config. It can
 * then attach a repeating task to a living entity that jitters it around and may delete it. The
 * task holds the entity and this manager's Random, and runs until it finds the entity dead.
 */
package com.syvalor.managers;

import com.syvalor.SyvaLorPlugin;

import java.util.List;
import java.util.Random;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.scheduler.BukkitRunnable;

@RequiredArgsConstructor
public class EntityManager {

    private final SyvaLorPlugin plugin;
    private final Random random = new Random();

    public void spawnUnknownEntity(Location location) {
        // Math.random() falls in [0,1), so a spawn_chance of 0.25 spawns on about one call in
        // four; 0 never spawns and 1 or more always spawns.
        if (Math.random() < plugin.getConfig().getDouble("entities.spawn_chance")) {
            List<String> types = plugin.getConfig().getStringList("entities.types");
            if (types.isEmpty()) return;
            // The configured name is upper-cased before valueOf, so "zombie" works; a name that
            // matches no EntityType makes valueOf throw IllegalArgumentException.
            EntityType type = EntityType.valueOf(types.get(random.nextInt(types.size())).toUpperCase());
            Entity entity = location.getWorld().spawnEntity(location, type, CreatureSpawnEvent.SpawnReason.CUSTOM);
            // Only living entities get the behaviour, and only when entities.custom_behavior is
            // on.
            if (entity instanceof LivingEntity living && plugin.getConfig().getBoolean("entities.custom_behavior")) {
                applyCustomBehavior(living);
            }
        }
    }

    private void applyCustomBehavior(LivingEntity entity) {
        // Runs first with no delay and then every 100 ticks.
        new BukkitRunnable() {
            @Override
            public void run() {
                // Stops the timer once the entity is dead, so the task does not keep firing for a
                // gone entity.
                if (entity.isDead()) {
                    cancel();
                    return;
                }
                if (random.nextDouble() < 0.1) {
                    // nextInt(10) - 5 gives an offset from -5 to 4 on x and z, with y unchanged;
                    // for example, rolls of 7 and 2 move it by +2 and -3.
                    Location newLoc = entity.getLocation().add(random.nextInt(10) - 5, 0, random.nextInt(10) - 5);
                    // Teleports only into an empty block, so the entity is not placed inside solid
                    // terrain.
                    if (newLoc.getBlock().isEmpty()) {
                        entity.teleport(newLoc);
                    }
                }
                if (random.nextDouble() < 0.05) {
                    entity.remove();
                }
            }
        }.runTaskTimer(plugin, 0L, 100L);
    }
}
