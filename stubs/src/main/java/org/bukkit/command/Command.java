// Stand-in for the server API's plug-in command: its usage from plugin.yml and its executor.
package org.bukkit.command;

public class Command {

    private final String usage;
    private CommandExecutor executor;

    public Command(String name, String usage) {
        this.usage = usage == null ? "/" + name : usage;
    }

    public String getUsage() {
        return usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    // false (o sin executor) y el server manda el usage
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}
