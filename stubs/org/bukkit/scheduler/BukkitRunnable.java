// Bukkit API stand-in.
package org.bukkit.scheduler;

import lombok.Getter;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    private long wait;
    private long period;
    @Getter
    private boolean cancelled;

    /**
     * Scheduling twice is allowed here; Bukkit throws IllegalStateException and returns a
     * BukkitTask.
     */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        this.wait = delay;
        this.period = period;
        plugin.getServer().getTasks().add(this);
    }

    public void runTaskLater(Plugin plugin, long delay) {
        runTaskTimer(plugin, delay, 0);
    }

    public void cancel() {
        cancelled = true;
    }

    public void tick() {
        if (!cancelled && --wait <= 0) {
            run();
            wait = period;
            cancelled |= period == 0;
        }
    }
}
