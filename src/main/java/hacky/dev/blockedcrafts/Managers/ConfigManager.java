package hacky.dev.blockedcrafts.Managers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * This class loads Settings.yml from the data folder. A broken copy is moved to Error, an outdated
 * one to OldConfig, and the bundled default takes its place.
 */
public class ConfigManager {

    private final JavaPlugin plugin;
    private FileConfiguration config;

    public ConfigManager(JavaPlugin plugin) {
        this.plugin = plugin;
        reloadConfig(); // Cargamos la configuracion al crear el manager
    }

    public void reloadConfig() {
        File configFile = new File(plugin.getDataFolder(), "Settings.yml"); // se encarga de llamar nuestra primer config
        if (!configFile.exists()) { // si el archivo no existe lo creamos desde el plugin
            plugin.saveResource("Settings.yml", false); // Crea el archivo por primera vez, asi no sobreescribe objetos existentes
        }

        File OldConfigFile = new File(plugin.getDataFolder(), "OldConfig"); // directorio para las configs viejas
        if (!OldConfigFile.exists()) { // si esta no existe lo creamos
            OldConfigFile.mkdir();
        }
        File ErrorFile = new File(plugin.getDataFolder(), "Error"); // directorio para las configs con error
        if (!ErrorFile.exists()) { // si esta no existe lo creamos
            ErrorFile.mkdir();
        }

        try {
            config = YamlConfiguration.loadConfiguration(configFile); //cargamos el archivo
        }catch (Exception e){ // si se rompe la configuracion genero un error
            handleConfigError(configFile,ErrorFile); // lo manejamos
            return; // si generamos el error no tenemos que ejecutar nada mas
        }

        // Only exactly 1.0 passes this check. Any other Double sends the file to OldConfig. An
        // integer such as "config-version: 1" loads as an Integer and is handled as an error by
        // getVersionConfig.
        Double configVersion = getVersionConfig();
        if (configVersion == null || configVersion != 1.0) { // verificamos si el archivo no se desactualizo o se elimino
            handleConfigError(configFile,OldConfigFile);
        }
    }

    /**
     * The file gets a 14-digit yyyyMMddHHmmss name. Two moves within the same second pick the same
     * name. If the rename fails, no default is restored and the current config stays loaded.
     */
    private void handleConfigError(File configFile,File newPlace) {
        // Mover el archivo de configuración con la fecha y hora actuales en el nombre
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        File newConfigFile = new File(newPlace, "ErrorConfig" + timeStamp + ".yml"); // si es un OldConfig o una config con error
        boolean renamed = configFile.renameTo(newConfigFile);

        // Cargar el archivo de configuración por defecto si se pudo renombrar
        if (renamed) {
            plugin.saveResource("Settings.yml", false);
            reloadConfig();
        }
    }
    //solo usare la propiedad config-version, para verificar y evitar errores como una config mal hecha o vieja
    public Double getVersionConfig() {
        Object configVersion = config.get("config-version");
        if (configVersion instanceof Double) {
            return (Double) configVersion; // si la config es correcta la version va a ser un Double asi que la devolvemos
        }
        // de lo contrario la mandamos a error
        File configFile = new File(plugin.getDataFolder(), "Settings.yml");
        File ErrorFile = new File(plugin.getDataFolder(), "Error");
        handleConfigError(configFile,ErrorFile);

        // ya se restauro y recargo la config por defecto, devolvemos su version
        return config.get("config-version") instanceof Double version ? version : null;
    }

    //Coloration of the plugin from the configuration
    public String getMensajeColoreado(String mensaje){
        // A key missing from the file moves the whole Settings.yml to Error and resets it to the
        // default before throwing.
        Object mensajeObj = config.get(mensaje); //encuentra el mensaje en la configuracion
        if (mensajeObj == null) {
            // si el mensaje llegase a ser null
            //mandamos a error el config y lo mandamos a reiniciar
            File configFile = new File(plugin.getDataFolder(), "Settings.yml");
            File ErrorFile = new File(plugin.getDataFolder(), "Error");
            handleConfigError(configFile,ErrorFile);

            //  generamos un error para que no siga ejecutando
            throw new IllegalStateException(mensaje + " is not found in the configuration");
        }

        String mensajeColorizado = null; // inicializamos la variable a null para poder rellenarla sin problemas
        // MiniMessage tags become § codes. The & codes are translated only when MiniMessage is not
        // available, so each server reads just one of the two formats.
        try {
            // Intentar usar MiniMessage para obtener componentes con formato Adventure
            Component component = MiniMessage.miniMessage().deserialize(mensajeObj.toString());
            mensajeColorizado = LegacyComponentSerializer.legacySection().serialize(component);
        } catch (NoSuchMethodError e) {
            // Si falla, usar ChatColor para convertir los códigos de color tradicionales
            mensajeColorizado = ChatColor.translateAlternateColorCodes('&', mensajeObj.toString());
        }
        return mensajeColorizado;
    }
    public String getMessage(String key) {
        // Either lookup can throw if its key is missing.
        String prefijo = getMensajeColoreado("Messages.Prefix");
        String mensaje = getMensajeColoreado("Messages."+ key);
        // unimos el prefijo con el mensaje que mandaremos
        return prefijo + mensaje;
    }

    public String getPermission(String key) {
        // This returns null when the key is absent.
        return config.getString("Plugin-Permissions."+ key);
    }

    public List<String> getBlockedCrafts() {
        // A missing list gives an empty list, so nothing is blocked.
        return config.getStringList("Blocked-Crafts");
    }
}
