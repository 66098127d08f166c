// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;

public interface Player extends LivingEntity {

    void sendMessage(String message);

    void playSound(Location location, Sound sound, float volume, float pitch);
}
