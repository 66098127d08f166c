// Bukkit API stand-in.
package org.bukkit;

import com.google.common.base.Enums;

public enum Material {
    /**
     * Holds only six of Bukkit's materials.
     */
    AIR, STONE, COBBLESTONE, ACACIA_PLANKS, CHEST, REDSTONE_BLOCK;

    public static Material getMaterial(String name) {
        return Enums.getIfPresent(Material.class, name).orNull();
    }
}
