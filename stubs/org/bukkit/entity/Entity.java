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

    /**
     * Keeps the calling entity in the result, which Bukkit leaves out.
     */
    default List<Entity> getNearbyEntities(double x, double y, double z) {
        Location here = getLocation();
        return getWorld().getEntities().stream().filter(entity -> {
            Location at = entity.getLocation();
            return Math.abs(at.getX() - here.getX()) <= x && Math.abs(at.getY() - here.getY()) <= y && Math.abs(at.getZ() - here.getZ()) <= z;
        }).toList();
    }
}
