/*
 * Seeds Recipes.yml with two sample recipes so the recipe loader has entries to read. The file is
 * loaded, and only when it has no Recipes section does this write an enabled-name list, then a
 * crafted-item string and a nine-entry ingredient list for each name, and save.
 */
package me.renvanor.kzrecipe;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Defaults
{

    public void setDefaults()
    {
        File RecipesFile = new File("plugins/KZRecipe/", "Recipes.yml");
        FileConfiguration Data = YamlConfiguration.loadConfiguration(RecipesFile);
        // Files that already contain a Recipes section are left alone, so edited recipes survive
        // restarts.
        if (!Data.contains("Recipes"))
        {
            // Names here must match the keys written below, because the loader looks up each
            // enabled name's CraftedItem and RequiredItems.
            List<String> Recipes = new ArrayList<>();
            Recipes.add("SatansBow");
            Recipes.add("VorpalSword");
            Data.set("Recipes.Enabled", Recipes);
            Data.set("Recipes.SatansBow.CraftedItem", "BOW;381;1;&c&oSatans Bow;-;ARROW_DAMAGE:2//ARROW_FIRE:1//ARROW_INFINITE:1;-;-");
            // Nine entries are read row by row as a 3x3 grid, with EMPTY as a blank slot: REDSTONE
            // STICK blank / DIAMOND blank STICK / REDSTONE STICK blank.
            List<String> MaterialsReqSatansBow = new ArrayList<>();
            MaterialsReqSatansBow.add("REDSTONE");
            MaterialsReqSatansBow.add("STICK");
            MaterialsReqSatansBow.add("EMPTY");
            MaterialsReqSatansBow.add("DIAMOND");
            MaterialsReqSatansBow.add("EMPTY");
            MaterialsReqSatansBow.add("STICK");
            MaterialsReqSatansBow.add("REDSTONE");
            MaterialsReqSatansBow.add("STICK");
            MaterialsReqSatansBow.add("EMPTY");
            Data.set("Recipes.SatansBow.RequiredItems", MaterialsReqSatansBow);
            Data.set("Recipes.VorpalSword.CraftedItem", "DIAMOND_SWORD;0;1;&c&oVorpal Sword;-;DAMAGE_ALL:2//FIRE_ASPECT:2;-;-");
            List<String> MaterialsReqVorpalSword = new ArrayList<>();
            MaterialsReqVorpalSword.add("REDSTONE_BLOCK");
            MaterialsReqVorpalSword.add("DIAMOND");
            MaterialsReqVorpalSword.add("REDSTONE_BLOCK");
            MaterialsReqVorpalSword.add("EMPTY");
            MaterialsReqVorpalSword.add("DIAMOND");
            MaterialsReqVorpalSword.add("EMPTY");
            MaterialsReqVorpalSword.add("EMPTY");
            MaterialsReqVorpalSword.add("STICK");
            MaterialsReqVorpalSword.add("EMPTY");
            Data.set("Recipes.VorpalSword.RequiredItems", MaterialsReqVorpalSword);
            try
            {
                Data.save(RecipesFile);
            } catch (IOException e)
            {
                // A failed save is only reported on the console; nothing is retried or thrown.
                Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lSorry, we're not able to save 'Recipes.yml file? Contact Morgan?"));
            }
        }
    }
}
