// Stand-in for the Bukkit API of a Minecraft server, which is not here: called members only.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe
{

    private final ItemStack result;
    private String[] shape;
    private final Map<Character, Material> ingredients = new HashMap<>();

    public ShapedRecipe(ItemStack result)
    {
        this.result = new ItemStack(result);
    }

    //Rows of the crafting grid, a character a slot, space for a blank one
    public void shape(String... shape)
    {
        this.shape = shape;
    }

    public void setIngredient(char key, Material ingredient)
    {
        // Keys missing from the shape don't throw, unlike Bukkit.
        ingredients.put(key, ingredient);
    }

    public String[] getShape()
    {
        return shape;
    }

    public Map<Character, Material> getIngredientMap()
    {
        return ingredients;
    }

    public ItemStack getResult()
    {
        return new ItemStack(result);
    }
}
