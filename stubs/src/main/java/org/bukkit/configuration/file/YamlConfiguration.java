// Stand-in for the server API's YAML configuration, read by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    // Un archivo que no se puede leer se registra y da una configuracion vacia
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            if (new Yaml().load(reader) instanceof Map<?, ?> map) {
                config.root = map;
            }
        } catch (Exception e) {
            Logger.getGlobal().severe("Cannot load " + file + ": " + e);
        }
        return config;
    }
}
