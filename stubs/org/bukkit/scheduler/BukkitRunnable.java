// Stand-in for the Bukkit API of a Minecraft server, which is not here: called members only.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable
{

    //Runs once, that many ticks later, on the server's main thread
    public void runTaskLater(Plugin plugin, long ticks)
    {
        // There is no already-scheduled check, unlike Bukkit.
        Bukkit.getServer().runTaskLater(this, ticks);
    }
}
