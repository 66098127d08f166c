// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;

public class ServerPlayer extends ServerEntity implements Player {

    public ServerPlayer(String name, Location location) {
        super(EntityType.PLAYER, location);
        // The same name always gives the same UUID here, unlike Bukkit's offline-mode UUIDs.
        uniqueId = UUID.nameUUIDFromBytes(name.getBytes());
    }

    public void sendMessage(String message) {
        receive(message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        receive("sound " + sound + " " + volume + " " + pitch);
    }
}
