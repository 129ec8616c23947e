// Stand-in for the game server: loads <folder>/plugins/*.jar by plugin.yml, then reads console lines.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final File folder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager(this);
    private final Map<String, Command> commands = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Sender console = new Sender(null);

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void log(String message) {
        out.println(message);
    }

    // Carga el plugin cuyo plugin.yml da este loader; si onEnable falla queda desactivado
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        Map<String, Command> own = new HashMap<>();
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((label, info) -> {
            own.put(label, new Command(label, (String) info.get("usage")));
            ((List<String>) info.getOrDefault("aliases", List.of())).forEach(alias -> own.put(alias, own.get(label)));
        });
        plugin.init(this, new File(folder, "plugins/" + name), own);
        try {
            plugin.onEnable();
            plugins.add(plugin);
            commands.putAll(own);
        } catch (Throwable e) {
            log("[SEVERE] Error occurred while enabling " + name + ": " + e);
        }
    }

    // "<command> [args]" como la consola, "<player>: /<command> [args]" como un jugador sin permisos,
    // "craft <player> <ITEM>" saca ITEM del resultado de una mesa de crafteo
    public void line(String line) {
        String[] words = line.trim().split(" +");
        if (words.length == 3 && words[0].equals("craft")) {
            CraftItemEvent event = new CraftItemEvent(new ItemStack(Material.valueOf(words[2])),
                    new Sender(words[1]));
            pluginManager.callEvent(event);
            log(words[1] + (event.isCancelled() ? "'s craft of " + words[2] + " was cancelled" : " crafted " + words[2]));
        } else if (line.contains(": /")) {
            String[] player = line.trim().split(": /", 2);
            dispatch(new Sender(player[0]), player[1].split(" +"));
        } else {
            dispatch(console, words);
        }
    }

    private void dispatch(Sender sender, String[] words) {
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        }
    }

    public void stop() {
        plugins.forEach(JavaPlugin::onDisable);
    }

    // La consola (sin nombre) tiene todos los permisos, un jugador ninguno
    private class Sender implements HumanEntity {

        private final String name;

        Sender(String name) {
            this.name = name;
        }

        @Override
        public void sendMessage(String message) {
            log(name == null ? message : "[to " + name + "] " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            // Only the console passes any check here, while in the server API a player also holds
            // permissions whose default is true.
            return name == null;
        }
    }

    // args: la carpeta del server (por defecto la actual)
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args.length > 0 ? args[0] : "."), System.out);
        File[] jars = new File(server.folder, "plugins").listFiles((dir, file) -> file.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        Scanner in = new Scanner(System.in);
        String line;
        while (in.hasNextLine() && !(line = in.nextLine()).trim().equals("stop")) {
            try {
                server.line(line);
            } catch (Exception e) {
                server.log("[SEVERE] " + e);
            }
        }
        server.stop();
    }
}
