// Bukkit API stand-in.
package org.bukkit;

import lombok.Value;

import org.bukkit.block.Block;

@Value
public class Chunk {

    World world;
    int x;
    int z;

    public Block getBlock(int x, int y, int z) {
        return world.getBlockAt(new Location(world, (this.x << 4) + x, y, (this.z << 4) + z));
    }
}
