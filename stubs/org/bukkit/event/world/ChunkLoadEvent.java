// Bukkit API stand-in.
package org.bukkit.event.world;

import lombok.Value;

import org.bukkit.Chunk;

/**
 * Extends no event class, unlike Bukkit's.
 */
@Value
public class ChunkLoadEvent {

    Chunk chunk;
    boolean newChunk;
}
