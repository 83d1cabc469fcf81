package me.renvanor.kzrecipe.Builder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.renvanor.kzrecipe.Converter.Conversion;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

//This class handles converting the default string recipes into bukkit crafting recipes
public class Recipe
{

    //Load the conversion core
    private Conversion Convert = new Conversion();

    /**
     * Registers only the names listed under Recipes.Enabled; a recipe section whose name is not in
     * that list is never loaded.
     */
    public void setupRecipes()
    {
        //Load the Recipes.yml file
        File RecipesFile = new File("plugins/KZRecipe/", "Recipes.yml");
        // A missing file loads as an empty configuration, so the loop below then registers
        // nothing.
        FileConfiguration Data = YamlConfiguration.loadConfiguration(RecipesFile);
        //Print to the console the starting recipe process
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&o----------------------------"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&9&oStarting Recipe Creations..."));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&o-------------------------------------------------"));
        //Loop through all enabled recipes
        for (String Enabled : Data.getStringList("Recipes.Enabled"))
        {
            //Inform the console that the conversion to a crafting recipe is beginning for x recipe
            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&l-- &a&oBeginning Recipe &7(&6&o" + Enabled + "&7)"));
            //Load the crafted item
            String ItemString = Data.getString("Recipes." + Enabled + ".CraftedItem");
            //Load the list of required items for crafting
            List<String> RequiredItems = Data.getStringList("Recipes." + Enabled + ".RequiredItems");
            //Process the conversion to a bukkit recipe
            setRecipe(ItemString, RequiredItems, Enabled);
        }
        //Inform the console it's ending the recipe process
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&o-------------------------------------------------"));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&9&oFinishing Recipe Creations..."));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&o-----------------------------"));
    }

    //This creates the bukkit recipe for a single crafting recipe of a single item
    public void setRecipe(String ItemString, List<String> RequiredItems, String RecipeName)
    {
        //if the recipe does not have 9 elements for the crafting recipe slots
        if (RequiredItems.size() != 9)
        {
            //Cancel processing for the recipe (invalid)
            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&l---- &4&oCould NOT Convert/Create Recipe for &7(&6&o" + RecipeName + "&7)"));
            // Slots are read by index 0-8 below, so any other count must stop here. Each filled
            // slot is keyed by its own index digit, e.g. slot 4 becomes '4' in the middle row, and
            // EMPTY (any case) becomes a space. A false from addRecipe prints this same failure
            // line.
            return;
        }
        //Process the default string recipe item into a bukkit readable crafted item (ItemStack)
        ItemStack Item = this.Convert.stringToItem(ItemString);
        //Create a new bukkit recipe with the crafted item already in place
        ShapedRecipe ItemRecipe = new ShapedRecipe(Item);
        //Establish a string list for creating the crafting shapes of the recipe
        List<String> Currents = new ArrayList<>();
        //Loop through all crafting slots
        for (int i = 0; i < 9; i++)
        {
            //If the slot is empty
            if (RequiredItems.get(i).equalsIgnoreCase("EMPTY"))
            {
                //Add empty/blank space to the slot shape list
                Currents.add(" ");
            } else
            {
                //Else, inform the crafting recipe that slot number (0-8) is going to be set with a material
                Currents.add(i + "");
            }
        }
        //Create the shape of the crafting recipe in Bukkit readable pattern
        ItemRecipe.shape(new String[]
        {
            Currents.get(0) + Currents.get(1) + Currents.get(2), Currents.get(3) + Currents.get(4) + Currents.get(5), Currents.get(6) + Currents.get(7) + Currents.get(8)
        });
        //Loop through the required itms list
        for (int i = 0; i < 9; i++)
        {
            //Create a temporary string equalling the current count of items
            String Number = i + "";
            //If the item is not equal to EMPTY
            if (!RequiredItems.get(i).equalsIgnoreCase("EMPTY"))
            {
                //Set the ingredient of the crafting recipe to equal the Material found at each required item slot
                ItemRecipe.setIngredient(Number.toCharArray()[0], Material.getMaterial(RequiredItems.get(i)));
            }
        }
        //Create the crafting recipe and register it with the bukkit crafting list
        //Additionally convert into a boolean to prepare for error checking
        boolean done = Bukkit.getServer().addRecipe(ItemRecipe);
        //If the recipe was registered successfully
        if (done)
        {
            //Notify the console
            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&l--() &2&oCompleted Recipe &7(&6&o" + RecipeName + "&7)"));
        } else
        {
            //Notify the console that the recipe could not be registered
            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&l---- &4&oCould NOT Convert/Create Recipe for &7(&6&o" + RecipeName + "&7)"));
        }
    }
}
