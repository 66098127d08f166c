// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lombok.Getter;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

@Getter
public class ServerEntity implements LivingEntity {

    private final EntityType type;
    private Location location;
    protected UUID uniqueId = UUID.randomUUID();
    private boolean dead;
    private final List<String> received = new ArrayList<>();

    /**
     * Constructing one adds it to its world's entity list, which is how this stub spawns entities.
     */
    public ServerEntity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
        location.getWorld().getEntities().add(this);
    }

    protected void receive(String what) {
        received.add(what);
        System.out.println(type + ": " + what);
    }

    public Location getLocation() {
        return location.clone();
    }

    public void remove() {
        dead = true;
        getWorld().getEntities().remove(this);
        receive("removed");
    }

    public boolean teleport(Location location) {
        this.location = location.clone();
        receive("teleported to " + location);
        return true;
    }

    /**
     * Always reports success, whereas Bukkit's return value says whether the effect was added.
     */
    public boolean addPotionEffect(PotionEffect effect) {
        receive(effect.toString());
        return true;
    }
}
