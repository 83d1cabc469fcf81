// Stand-in for the Bukkit API of a Minecraft server, which is not here: called members only.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender
{

    private final String name;
    private boolean op;
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name)
    {
        this.name = name;
    }

    //Prints what the player is sent, colour codes stripped, with its name in front
    @Override
    public void sendMessage(String message)
    {
        System.out.println(name + ": " + ChatColor.stripColor(message));
    }

    public boolean isOp()
    {
        return op;
    }

    public void setOp(boolean op)
    {
        this.op = op;
    }

    public PlayerInventory getInventory()
    {
        return inventory;
    }
}
