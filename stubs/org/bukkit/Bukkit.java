// Stand-in for the Bukkit API of a Minecraft server, which is not here: called members only.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit
{

    //The running server, set when it starts
    static Server server;

    public static Server getServer()
    {
        return server;
    }

    public static CommandSender getConsoleSender()
    {
        return server.getConsoleSender();
    }
}
