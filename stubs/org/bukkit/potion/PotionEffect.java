// Bukkit API stand-in.
package org.bukkit.potion;

import lombok.Value;

/**
 * Lacks Bukkit's ambient and particle flags.
 */
@Value
public class PotionEffect {

    PotionEffectType type;
    int duration;
    int amplifier;
}
