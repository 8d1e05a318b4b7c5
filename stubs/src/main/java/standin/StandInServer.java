// Stand-in for the Minecraft server, which can't be had here: it loads one plugin through its
// plugin.yml, registers its listeners and hands events to them. main() starts it.
package standin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
    private final File pluginsFolder;
    private final List<Listener> listeners = new ArrayList<>();

    public StandInServer(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    /** Loads the plugin in a jar or class folder through its plugin.yml, then enables it. */
    public JavaPlugin load(File pluginFile) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toURI().toURL()}, getClass().getClassLoader());
        Map<?, ?> description;
        try(InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = loader.loadClass((String) description.get("main")).asSubclass(JavaPlugin.class)
                .getDeclaredConstructor().newInstance();
        File dataFolder = new File(pluginsFolder, (String) description.get("name"));
        plugin.init(this, dataFolder);
        plugin.onEnable();
        System.out.println("Enabled " + description.get("name") + " in " + dataFolder);
        return plugin;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    /** A handler's exception is reported and the server goes on. */
    @Override
    public void callEvent(Event event) {
        for(Listener listener : listeners) {
            for(Method method : listener.getClass().getMethods()) {
                if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch(ReflectiveOperationException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Starts the server on the plugin jar given first; each further argument is the server's class
     * name of a mob that a player kills, or that dies by no player's hand when it starts with "env:".
     */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("plugins"));
        server.load(new File(args[0]));
        StandInPlayer player = new StandInPlayer();
        for(int i = 1; i < args.length; i++) {
            boolean byPlayer = !args[i].startsWith("env:");
            String name = byPlayer ? args[i] : args[i].substring("env:".length());
            server.callEvent(new EntityDeathEvent(new StandInMob(name, byPlayer ? player : null)));
            System.out.println(name + (byPlayer ? " killed by the player" : " died by no player's hand") + ": " + player);
        }
    }
}
