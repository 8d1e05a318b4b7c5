package com.norvero.customMobDrops;

import com.norvero.customMobDrops.events.Drops;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's start: writes the default config.yml on the first run and registers the drops.
 */
public class CustomMobDrops extends JavaPlugin {

    @Override
    public void onEnable() {
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(new Drops(this), this);
    }

}
