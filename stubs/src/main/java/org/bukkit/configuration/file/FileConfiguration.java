// Stand-in for the Bukkit API, which no reachable registry serves.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<Object, Object> values = new HashMap<>();

    /** The file's top-level keys over the defaults'; either may be missing. */
    public FileConfiguration(InputStream defaults, File file) throws IOException {
        read(defaults);
        if(file.exists()) {
            try(InputStream in = new FileInputStream(file)) {
                read(in);
            }
        }
    }

    private void read(InputStream in) {
        Map<?, ?> map = in == null ? null : new Yaml().load(in);
        if(map != null) {
            values.putAll(map);
        }
    }

    /** null for a key that neither file holds. */
    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    /** 0 for a key that neither file holds, or that holds no number. */
    public int getInt(String path) {
        Object value = values.get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
