/*
 * Tests that drive the KZRecipe plug-in through the Server class in org.bukkit, with no real
 * Minecraft server running. Before each test, Recipes.yml is deleted, System.out is captured and a
 * new Server is built. Each test then loads the plug-in from plugin.yml and does one of three
 * things: ticks the server, dispatches commands, or calls the Recipe API. It then checks the
 * recipes registered, the file on disk, or the printed lines. Tests share the Recipes.yml file on
 * disk, so the reset in startServer must come first.
 */
package me.renvanor.kzrecipe;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.renvanor.kzrecipe.API.Recipe;
import me.renvanor.kzrecipe.Converter.Conversion;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

//Each job of the plug-in, as the stand-in server loads it from plugin.yml, in target/server
class KZRecipeTest
{

    /**
     * The path is relative, so it resolves against the working directory; the plug-in reads and
     * writes this same file.
     */
    private static final File RECIPES = new File("plugins/KZRecipe/Recipes.yml");
    /**
     * The item string has eight fields split by ';', with '-' for an empty one. In order they are
     * material, durability, amount, display name with & colour codes, lore joined by //,
     * enchantments as NAME:level joined by //, then the fields that potions and leather armour
     * use.
     */
    private static final String SATANS_BOW = "BOW;381;1;&c&oSatans Bow;-;ARROW_DAMAGE:2//ARROW_FIRE:1//ARROW_INFINITE:1;-;-";
    //What the console and the player are sent
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    /**
     * Its constructor sets Bukkit.server, which getCommand and the scheduler go through.
     */
    private Server server;

    @BeforeEach
    void startServer() throws IOException
    {
        //A fresh server folder, and its output caught
        Files.deleteIfExists(RECIPES.toPath());
        // Both the console sender and Player.sendMessage print with println, so every message
        // lands in output.
        System.setOut(new PrintStream(output, true));
        // Built after the delete, so the loadPlugin call in each test finds no Recipes.yml.
        server = new Server();
    }

    //Writes Recipes.yml before the plug-in is enabled
    private void writeRecipes(String yaml) throws IOException
    {
        // Creates plugins/KZRecipe, without which writeString would fail on the missing folder.
        RECIPES.getParentFile().mkdirs();
        Files.writeString(RECIPES.toPath(), yaml);
    }

    @Test
    void enableWritesTheDefaultRecipesOnlyWhenThereAreNone() throws Exception
    {
        // onEnable finds no Recipes.yml and saves the two default recipes.
        server.loadPlugin();
        FileConfiguration recipes = YamlConfiguration.loadConfiguration(RECIPES);
        assertEquals(List.of("SatansBow", "VorpalSword"), recipes.getStringList("Recipes.Enabled"));
        assertEquals(SATANS_BOW, recipes.getString("Recipes.SatansBow.CraftedItem"));
        // RequiredItems holds nine slots row by row, with EMPTY for a blank slot.
        assertEquals(List.of("REDSTONE", "STICK", "EMPTY", "DIAMOND", "EMPTY", "STICK", "REDSTONE", "STICK", "EMPTY"), recipes.getStringList("Recipes.SatansBow.RequiredItems"));
        assertEquals("DIAMOND_SWORD;0;1;&c&oVorpal Sword;-;DAMAGE_ALL:2//FIRE_ASPECT:2;-;-", recipes.getString("Recipes.VorpalSword.CraftedItem"));
        assertEquals(List.of("REDSTONE_BLOCK", "DIAMOND", "REDSTONE_BLOCK", "EMPTY", "DIAMOND", "EMPTY", "EMPTY", "STICK", "EMPTY"), recipes.getStringList("Recipes.VorpalSword.RequiredItems"));
        //A Recipes.yml that holds Recipes is left as it was
        writeRecipes("Recipes:\n  Enabled: []\n");
        // A second Server re-registers the commands and replaces Bukkit.server; the file already
        // holds Recipes, so it must come back unchanged.
        new Server().loadPlugin();
        assertEquals("Recipes:\n  Enabled: []\n", Files.readString(RECIPES.toPath()));
    }

    @Test
    void enabledRecipesAreRegisteredFortyTicksAfterEnable() throws Exception
    {
        server.loadPlugin();
        // A task runs when currentTick reaches the enable tick plus its delay, so after 39 ticks
        // the 40th has not yet come.
        server.tick(39);
        assertTrue(server.recipes.isEmpty());
        server.tick(1);
        assertEquals(2, server.recipes.size());
        ShapedRecipe bow = server.recipes.get(0);
        // The slots REDSTONE STICK EMPTY / DIAMOND EMPTY STICK / REDSTONE STICK EMPTY become rows
        // keyed by slot index 0-8, with a space for each EMPTY.
        assertArrayEquals(new String[] {"01 ", "3 5", "67 "}, bow.getShape());
        // Only non-empty slots get a key, so 2, 4 and 8 are absent.
        assertEquals(Map.of('0', Material.REDSTONE, '1', Material.STICK, '3', Material.DIAMOND, '5', Material.STICK, '6', Material.REDSTONE, '7', Material.STICK), bow.getIngredientMap());
        ItemStack result = bow.getResult();
        assertEquals(Material.BOW, result.getType());
        assertEquals(381, result.getDurability());
        // In the display name, & from the config becomes the § colour sign.
        assertEquals("\u00a7c\u00a7oSatans Bow", result.getItemMeta().getDisplayName());
        assertEquals(Map.of(Enchantment.ARROW_DAMAGE, 2, Enchantment.ARROW_FIRE, 1, Enchantment.ARROW_INFINITE, 1), result.getItemMeta().getEnchants());
    }

    @Test
    void aRecipeWithoutNineRequiredItemsIsNotRegistered() throws Exception
    {
        // Only eight RequiredItems, one short of a full grid.
        writeRecipes("Recipes:\n  Enabled: [Short]\n  Short:\n    CraftedItem: STICK;0;1;-;-;-;-;-\n    RequiredItems: [STICK, STICK, STICK, STICK, STICK, STICK, STICK, STICK]\n");
        server.loadPlugin();
        server.tick(40);
        assertTrue(server.recipes.isEmpty());
        assertTrue(output.toString().contains("Could NOT Convert/Create Recipe for (Short)"));
    }

    @Test
    void commandsAnswerOnlyAnOpPlayer() throws Exception
    {
        server.loadPlugin();
        server.player.getInventory().setItemInHand(new Conversion().stringToItem(SATANS_BOW));
        //Typed by a player who is not op, or by the console, they send nothing
        for (String command : List.of("asMaterial", "Convert"))
        {
            server.dispatch(server.player, command);
            server.dispatch(server.getConsoleSender(), command);
        }
        // Not even an error line is printed.
        assertEquals("", output.toString());
        //Typed by an op, they send the material and the item string with & for the colour sign
        server.player.setOp(true);
        server.dispatch(server.player, "asMaterial");
        server.dispatch(server.player, "Convert");
        //An empty hand holds air, which has no meta
        server.player.getInventory().setItemInHand(new ItemStack(Material.AIR, 0));
        server.dispatch(server.player, "Convert");
        // Player.sendMessage puts the name in front. The & codes are not colour signs, so
        // stripColor leaves them.
        assertEquals(List.of("Steve: BOW", "Steve: " + SATANS_BOW, "Steve: AIR;0;0;-;-;-;-;-"), output.toString().lines().toList());
    }

    @Test
    void itemStringsComeBackFromTheirItems()
    {
        Conversion conversion = new Conversion();
        for (String item : List.of("DIAMOND_SWORD;12;1;Vorpal Sword;Sharp//Hot;DAMAGE_ALL:2//FIRE_ASPECT:2;-;-",
                "ENCHANTED_BOOK;0;1;-;-;ARROW_FIRE:1//DAMAGE_ALL:5;-;-",
                "POTION;0;3;-;-;-;SPEED:1:600//REGENERATION:0:200;-",
                "LEATHER_HELMET;0;1;-;-;-;-;10//20//30"))
        {
            // Each string must survive a round trip from string to item and back unchanged, so
            // field order and formatting are kept.
            assertEquals(item, conversion.itemToString(conversion.stringToItem(item)));
        }
    }

    @Test
    void otherPluginsAddRecipesThroughTheApi() throws Exception
    {
        KZRecipe plugin = (KZRecipe) server.loadPlugin();
        Recipe recipe = plugin.getNewRecipe();
        recipe.setCraftedItem(new ItemStack(Material.DIAMOND_SWORD, 1));
        // The number is the slot 0-8 row by row, so 1 is top middle and 4 the centre, giving " 1
        // ", " 4 ", "   ".
        recipe.setMaterial(Material.DIAMOND, 1);
        recipe.setMaterial(Material.STICK, 4);
        recipe.setRecipeName("Sword");
        // Registered at once, with no 40-tick delay.
        recipe.sendOutRecipe();
        assertEquals(1, server.recipes.size());
        assertArrayEquals(new String[] {" 1 ", " 4 ", "   "}, server.recipes.get(0).getShape());
        assertEquals(Map.of('1', Material.DIAMOND, '4', Material.STICK), server.recipes.get(0).getIngredientMap());
        assertEquals(Material.DIAMOND_SWORD, server.recipes.get(0).getResult().getType());
        //Eight materials are refused, and a recipe with no name registers nothing
        Recipe unnamed = plugin.getNewRecipe();
        // A list of eight is refused with false rather than filling part of the grid.
        assertFalse(unnamed.setMaterialsRequired(Collections.nCopies(8, Material.STICK)));
        unnamed.setCraftedItem(new ItemStack(Material.STICK, 1));
        unnamed.sendOutRecipe();
        // Still one recipe: without a name, sendOutRecipe adds nothing.
        assertEquals(1, server.recipes.size());
    }
}
