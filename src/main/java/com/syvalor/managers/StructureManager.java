/*
 * Builds a box of blocks around a chunk's centre at y 64, with a configured chance. Walls are
 * cobblestone through the full height; the interior gets a stone floor at the bottom layer and a
 * ceiling on the top layer, with a chest one block above the centre.
 */
package com.syvalor.managers;

import com.syvalor.SyvaLorPlugin;
import com.cryptomorin.xseries.XMaterial;

import java.util.Random;

import lombok.RequiredArgsConstructor;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

@RequiredArgsConstructor
public class StructureManager {

    private final SyvaLorPlugin plugin;
    private final Random random = new Random();

    public void generateCursedStructure(Chunk chunk) {
        if (Math.random() < plugin.getConfig().getDouble("structures.generate_chance")) {
            World world = chunk.getWorld();
            int size = plugin.getConfig().getInt("structures.size");
            int height = plugin.getConfig().getInt("structures.height");
            Location base = chunk.getBlock(8, 64, 8).getLocation();

            // The loops run from -size/2 up to size/2 - 1, so a size of 6 covers x from -3 to 2,
            // six columns; an odd size such as 5 covers -2 to 1, four columns.
            for (int x = -size / 2; x < size / 2; x++) {
                for (int z = -size / 2; z < size / 2; z++) {
                    for (int y = 0; y < height; y++) {
                        Block block = world.getBlockAt(base.clone().add(x, y, z));
                        // Edge columns get cobblestone on every layer; inner columns change only
                        // at y 0 and y height-1, and the blocks between them are left as they
                        // were.
                        if (x == -size / 2 || x == size / 2 - 1 || z == -size / 2 || z == size / 2 - 1) {
                            XMaterial.matchXMaterial("COBBLESTONE").map(XMaterial::parseMaterial).ifPresent(block::setType);
                        } else if (y == 0) {
                            XMaterial.matchXMaterial("STONE").map(XMaterial::parseMaterial).ifPresent(block::setType);
                        } else if (y == height - 1) {
                            XMaterial.matchXMaterial("WOOD").map(XMaterial::parseMaterial).ifPresent(block::setType);
                        }
                    }
                }
            }
            // Placed after the loops at offset (0,1,0), so it replaces whatever the loops left
            // there.
            world.getBlockAt(base.clone().add(0, 1, 0)).setType(Material.CHEST);
        }
    }
}
