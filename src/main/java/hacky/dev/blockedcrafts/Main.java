package hacky.dev.blockedcrafts;

import hacky.dev.blockedcrafts.Commands.BCCommands;
import hacky.dev.blockedcrafts.Events.PlayerCraft;
import hacky.dev.blockedcrafts.Managers.ConfigManager;

import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    public ConfigManager configManager;


    /**
     * Loading runs before the splash, so if the config check throws while the manager is built,
     * the exception leaves onEnable and the banner is never logged.
     */
    @Override
    public void onEnable() {
        // Llamamos al metodo para iniciar el Plugin
        // De preferencia NO TOCAR :3
        pluginLoader();
        // Pasamos a imprimir el Splash del plugin que nos gusta
        // Pues no hay que complicarse
        Splash();
    }

    @Override
    public void onDisable() {
        // Como que no hace nada, que mal
    }



    /**
     * This method only writes to the log. The empty lines put space around the banner.
     */
    public void Splash(){
        getLogger().info("");
        getLogger().info(" ▄▀▀█▄▄   ▄▀▀▀▀▄  ▄▀▀█▄▄   ▄▀▀▀▀▄    ▄▀▀▀▀▄   ▄▀▄▄▄▄   ▄▀▀▄ █  ▄▀▀█▄▄▄▄  ▄▀▀█▄▄   ▄▀▄▄▄▄   ▄▀▀▄▀▀▀▄  ▄▀▀█▄   ▄▀▀▀█▄    ▄▀▀▀█▀▀▄  ▄▀▀▀▀▄ ");
        getLogger().info("█ ▄▀   █ █ █   ▐ ▐ ▄▀   █ █    █    █      █ █ █    ▌ █  █ ▄▀ ▐  ▄▀   ▐ █ ▄▀   █ █ █    ▌ █   █   █ ▐ ▄▀ ▀▄ █  ▄▀  ▀▄ █    █  ▐ █ █   ▐ ");
        getLogger().info("▐ █    █    ▀▄     █▄▄▄▀  ▐    █    █      █ ▐ █      ▐  █▀▄    █▄▄▄▄▄  ▐ █    █ ▐ █      ▐  █▀▀█▀    █▄▄▄█ ▐ █▄▄▄▄   ▐   █        ▀▄   ");
        getLogger().info("  █    █ ▀▄   █    █   █      █     ▀▄    ▄▀   █        █   █   █    ▌    █    █   █       ▄▀    █   ▄▀   █  █    ▐      █      ▀▄   █  ");
        getLogger().info(" ▄▀▄▄▄▄▀  █▀▀▀    ▄▀▄▄▄▀    ▄▀▄▄▄▄▄▄▀ ▀▀▀▀    ▄▀▄▄▄▄▀ ▄▀   █   ▄▀▄▄▄▄    ▄▀▄▄▄▄▀  ▄▀▄▄▄▄▀ █     █   █   ▄▀   █         ▄▀        █▀▀▀   ");
        getLogger().info("█     ▐   ▐      █    ▐     █                █     ▐  █    ▐   █    ▐   █     ▐  █     ▐  ▐     ▐   ▐   ▐   █         █          ▐      ");
        getLogger().info("");
        getLogger().info("By: ExampleAuthor Dev");
        getLogger().info("Developed in: https://community.example");
        getLogger().info("");
        getLogger().info("Thanks for downloading my plugin :3!");
        getLogger().info("I hope it is useful for your needs");
        getLogger().info("");
    }


    /**
     * ConfigManager is created first so that plugin.configManager is already set when the listener
     * and commands are built and used.
     */
    public void pluginLoader(){
        // << Este metodo es esencial >>
        // Inicializamos el ConfigManager
        configManager = new ConfigManager(this);
        // Inicializamos los eventos
        getServer().getPluginManager().registerEvents(new PlayerCraft(this),this);
        // Inicializamos los comandos
        new BCCommands(this);
    }
}
