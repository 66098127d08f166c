/*
 * Plays sounds to a single player through XSound, all at the volume read from audio.volume, looked
 * up again on each call. A name that XSound cannot match plays nothing, since each play sits
 * inside ifPresent.
 */
package com.syvalor.managers;

import com.syvalor.SyvaLorPlugin;
import com.cryptomorin.xseries.XSound;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class AudioManager {

    private final SyvaLorPlugin plugin;
    private final Random random = new Random();

    private final List<String> randomSounds = Arrays.asList("AMBIENT_CAVE", "ENTITY_GHAST_SCREAM", "ENTITY_WITHER_SPAWN");

    public void playWhisper(Player player) {
        // Pitch stays at 1.0 here, while footsteps use 0.5.
        XSound.matchXSound("AMBIENT_CAVE").ifPresent(sound ->
                sound.play(player, (float) plugin.getConfig().getDouble("audio.volume"), 1.0f));
    }

    public void playFootsteps(Player player) {
        XSound.matchXSound("BLOCK_GRASS_STEP").ifPresent(sound ->
                sound.play(player, (float) plugin.getConfig().getDouble("audio.volume"), 0.5f));
    }

    /**
     * Does nothing unless audio.random_sounds is true; otherwise each of the three names in
     * randomSounds has an equal chance, since nextInt(3) returns 0, 1 or 2.
     */
    public void playRandomSound(Player player) {
        if (plugin.getConfig().getBoolean("audio.random_sounds")) {
            XSound.matchXSound(randomSounds.get(random.nextInt(randomSounds.size()))).ifPresent(sound ->
                    sound.play(player, (float) plugin.getConfig().getDouble("audio.volume"), 1.0f));
        }
    }
}
