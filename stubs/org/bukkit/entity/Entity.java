// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {

    Location getLocation();

    default World getWorld() {
        return getLocation().getWorld();
    }

    UUID getUniqueId();

    EntityType getType();

    boolean isDead();

    void remove();

    boolean teleport(Location location);

    default List<Entity> getNearbyEntities(double x, double y, double z) {
        return getLocation().getNearbyEntities(x, y, z);
    }
}
