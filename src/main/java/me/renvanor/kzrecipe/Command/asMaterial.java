package me.renvanor.kzrecipe.Command;

import me.renvanor.kzrecipe.KZRecipe;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

//This class gets the string Material of what item the player is currently holding in their hand
public class asMaterial implements CommandExecutor
{

    //Call up a hook to the plugin
    KZRecipe Main;

    public asMaterial(KZRecipe Instance)
    {
        //Create an instance for future use
        Main = Instance;
    }

    /**
     * The reply is the Material name in the form used for RequiredItems entries in Recipes.yml,
     * e.g. DIAMOND.
     */
    @Override //When the command is executed
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args)
    {
        //If the command sender is a player
        if (sender instanceof Player)
        {
            //Turn the sender into a player
            Player Player = (Player) sender;
            //Check if the command is asMaterial and the player is opped
            if (cmd.getName().equalsIgnoreCase("asMaterial") && Player.isOp())
            {
                //send the player the material converted into a string type
                Player.sendMessage(ChatColor.GOLD + Player.getInventory().getItemInHand().getType().toString());
                return true;
            }
        }
        // Always true, so Bukkit never prints usage; non-players and non-ops get no reply.
        return true;
    }
}
