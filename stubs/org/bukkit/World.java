// Bukkit API stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.ServerEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;

@Getter
@Setter
@AllArgsConstructor
public class World {

    /**
     * Time stays where it is set, unlike a Bukkit world, whose clock advances each tick.
     */
    private long time;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public List<Player> getPlayers() {
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    public Block getBlockAt(Location location) {
        int x = (int) Math.floor(location.getX()), y = (int) Math.floor(location.getY()), z = (int) Math.floor(location.getZ());
        return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(new Location(this, x, y, z)));
    }

    public Entity spawnEntity(Location location, EntityType type) {
        return new ServerEntity(type, location.clone());
    }

    public Entity spawnEntity(Location location, EntityType type, CreatureSpawnEvent.SpawnReason reason) {
        return spawnEntity(location, type);
    }
}
