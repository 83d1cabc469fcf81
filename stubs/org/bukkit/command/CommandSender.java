// Stand-in for the Bukkit API of a Minecraft server, which is not here: called members only.
package org.bukkit.command;

public interface CommandSender
{

    void sendMessage(String message);
}
