// Bukkit API stand-in.
package org.bukkit;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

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

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        return world.getEntities().stream().filter(entity -> {
            Location at = entity.getLocation();
            return Math.abs(at.x - this.x) <= x && Math.abs(at.y - this.y) <= y && Math.abs(at.z - this.z) <= z;
        }).toList();
    }
}
