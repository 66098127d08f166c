// Bukkit API stand-in.
package org.bukkit.block;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.Location;
import org.bukkit.Material;

@Getter
@Setter
@RequiredArgsConstructor
public class Block {

    private final Location location;
    private Material type = Material.AIR;
    private int lightLevel;

    public BlockState getState() {
        Material type = this.type;
        // Ignores force; Bukkit skips the write when unforced and the block type has changed.
        return force -> {
            this.type = type;
            return true;
        };
    }

    public boolean isEmpty() {
        return type == Material.AIR;
    }
}
