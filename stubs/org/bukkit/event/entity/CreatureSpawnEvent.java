// Bukkit API stand-in.
package org.bukkit.event.entity;

public class CreatureSpawnEvent {

    public enum SpawnReason {
        CUSTOM
    }
}
