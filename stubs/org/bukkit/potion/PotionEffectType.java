// Bukkit API stand-in.
package org.bukkit.potion;

import com.google.common.base.Enums;

public enum PotionEffectType {
    CONFUSION, BLINDNESS;

    public static PotionEffectType getByName(String name) {
        return Enums.getIfPresent(PotionEffectType.class, name).orNull();
    }

    /**
     * Ids follow declaration order, not Bukkit's ids.
     */
    public int getId() {
        return ordinal() + 1;
    }
}
