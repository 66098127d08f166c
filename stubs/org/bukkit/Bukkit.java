// Bukkit API stand-in.
package org.bukkit;

public final class Bukkit {

    public static String getVersion() {
        // Fixed text, unlike Bukkit, which reports the running server's version.
        return "stand-in (MC: 1.20.4)";
    }
}
