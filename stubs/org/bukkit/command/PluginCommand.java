// Stand-in for the Bukkit API of a Minecraft server, which is not here: called members only.
package org.bukkit.command;

//A command that plugin.yml declares, run by the executor that the plug-in sets
public class PluginCommand extends Command
{

    private CommandExecutor executor;

    public PluginCommand(String name)
    {
        super(name);
    }

    public void setExecutor(CommandExecutor executor)
    {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args)
    {
        // Unlike Bukkit's, a false result sends no usage.
        return executor.onCommand(sender, this, label, args);
    }
}
