// Stand-in for the server API's plug-in base class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

    private Server server;
    private File dataFolder;
    private Map<String, Command> commands;
    private Logger logger;

    public void init(Server server, File dataFolder, Map<String, Command> commands) {
        this.server = server;
        this.dataFolder = dataFolder;
        this.commands = commands;
        logger = new Logger(dataFolder.getName(), null) {
            @Override
            public void log(LogRecord record) {
                server.log("[" + record.getLevel() + "] [" + getName() + "] " + record.getMessage());
            }
        };
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        return logger;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    // Copia el recurso del jar; uno que ya existe solo se pisa con replace
    public void saveResource(String resourcePath, boolean replace) {
        File file = new File(dataFolder, resourcePath);
        // An existing file is kept silently here, while the server API's saveResource logs a
        // warning that the file already exists.
        if (file.exists() && !replace) {
            return;
        }
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            logger.severe("Could not save " + file + ": " + e);
        }
    }
}
