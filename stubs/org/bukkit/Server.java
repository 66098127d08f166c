// Bukkit API stand-in.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import lombok.Getter;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.entity.ServerPlayer;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

@Getter
public class Server {

    private final List<World> worlds = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final List<BukkitRunnable> tasks = new ArrayList<>();

    /**
     * Online players here are all Players in any world's entity list; a PlayerQuitEvent does not
     * take one out, whereas Bukkit stops listing a player who has quit.
     */
    public List<Player> getOnlinePlayers() {
        return worlds.stream().flatMap(world -> world.getPlayers().stream()).toList();
    }

    public void tick() {
        new ArrayList<>(tasks).forEach(BukkitRunnable::tick);
        tasks.removeIf(BukkitRunnable::isCancelled);
    }

    public JavaPlugin enablePlugin(File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.setServer(this);
        plugin.setDataFolder(new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        var server = new Server();
        var world = new World(Long.parseLong(args[0]));
        server.getWorlds().add(world);
        var plugin = server.enablePlugin(new File("plugins"));
        var player = new ServerPlayer("Steve", new Location(world, 0.5, 64, 0.5));
        player.getLocation().getBlock().setLightLevel(Integer.parseInt(args[1]));
        server.getPluginManager().callEvent(new ChunkLoadEvent(new Chunk(world, 1, 1), true));
        for (int tick = 0; tick < 20 * Integer.parseInt(args[2]); tick++) {
            server.tick();
            Thread.sleep(50);
        }
        server.getPluginManager().callEvent(new PlayerQuitEvent(player));
        plugin.onDisable();
        System.out.println("Blocks: " + world.getBlocks().values().stream()
                .collect(Collectors.groupingBy(Block::getType, TreeMap::new, Collectors.counting())));
    }
}
