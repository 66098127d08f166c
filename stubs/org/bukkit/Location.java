// Bukkit API stand-in.
package org.bukkit;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

import org.bukkit.block.Block;

/**
 * Carries no yaw or pitch, unlike Bukkit's Location.
 */
@Getter
@AllArgsConstructor
@ToString(exclude = "world")
public class Location {

    private final World world;
    private double x;
    private double y;
    private double z;

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public Location clone() {
        return new Location(world, x, y, z);
    }

    public Block getBlock() {
        return world.getBlockAt(this);
    }
}
