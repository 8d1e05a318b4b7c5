// Stand-in for the Bukkit API, which no reachable registry serves.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private File dataFolder;
    private FileConfiguration config;

    /** The server calls this before onEnable. */
    public final void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public Server getServer() {
        return server;
    }

    /** The data folder's config.yml, read once; the plugin's own config.yml gives the keys it lacks. */
    public FileConfiguration getConfig() {
        if(config == null) {
            try(InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
                config = new FileConfiguration(defaults, new File(dataFolder, "config.yml"));
            } catch(IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    /** Copies the plugin's own config.yml into the data folder when none is there yet. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if(file.exists()) {
            return;
        }
        dataFolder.mkdirs();
        try(InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(in, file.toPath());
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
