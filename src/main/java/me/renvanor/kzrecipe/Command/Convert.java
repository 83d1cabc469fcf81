package me.renvanor.kzrecipe.Command;

import me.renvanor.kzrecipe.Converter.Conversion;
import me.renvanor.kzrecipe.KZRecipe;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

//This command converts the item in hand to it's default string version
public class Convert implements CommandExecutor
{

    //Loads the plugin
    KZRecipe Main;

    //setup the plugin for future use
    public Convert(KZRecipe Instance)
    {
        Main = Instance;
    }

    //Loads the conversion core
    private Conversion Conversion = new Conversion();

    //When the command is executed
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args)
    {
        //If the command sender is a player
        if (sender instanceof Player)
        {
            //Turn the sender into a player
            Player Player = (Player) sender;
            //Check if the command is /Convert and the player is opped
            if (cmd.getName().equalsIgnoreCase("Convert") && Player.isOp())
            {
                //Convert the item in hand into a string and send it to the player with color codes turned back into & form
                Player.sendMessage(ChatColor.GOLD + this.Conversion.itemToString(Player.getInventory().getItemInHand()).replaceAll(ChatColor.COLOR_CHAR + "", "&"));
                // The reply has the color character swapped back to '&' to match the codes written
                // in Recipes.yml.
                return true;
            }
        }
        // True is returned even for non-players and non-ops, so Bukkit never shows the usage
        // message; they simply get no reply.
        return true;
    }
}
