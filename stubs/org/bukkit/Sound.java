// Bukkit API stand-in.
package org.bukkit;

public enum Sound {
    AMBIENT_CAVE, BLOCK_GRASS_STEP, ENTITY_GHAST_SCREAM, ENTITY_WITHER_SPAWN
}
