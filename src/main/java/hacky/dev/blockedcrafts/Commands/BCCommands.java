package hacky.dev.blockedcrafts.Commands;

import hacky.dev.blockedcrafts.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BCCommands implements CommandExecutor {

    private final Main plugin;
    public BCCommands(Main plugin){
        this.plugin = plugin;
        // Somos el executor del comando del plugin.yml (/blockedcrafts, /bc)
        plugin.getCommand("blockedcrafts").setExecutor(this);
    }

    /**
     * Only "reload" is a subcommand. Anything else returns false, so the server sends the usage.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if(args.length == 0 || !args[0].equalsIgnoreCase("reload")){
            return false;
        }
        // Sin el permiso del config no se recarga nada
        if(!sender.hasPermission(plugin.configManager.getPermission("Reload"))){
            sender.sendMessage(plugin.configManager.getMessage("No-Permission"));
            return true;
        }
        // Recargamos el Settings.yml y avisamos
        plugin.configManager.reloadConfig();
        sender.sendMessage(plugin.configManager.getMessage("Reload"));
        return true;
    }
}
