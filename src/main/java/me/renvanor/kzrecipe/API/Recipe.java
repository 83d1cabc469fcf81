package me.renvanor.kzrecipe.API;

import java.util.ArrayList;
import java.util.List;

import me.renvanor.kzrecipe.Converter.Conversion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

//This class is the builder of the crafting recipes

public class Recipe
{

    //The item crafted
    private ItemStack CraftedItem = null;
    //The materials used in crafting recipe
    private List<Material> MaterialsRequired = new ArrayList<>();
    //The internal plugin name used for the crafting recipe
    private String RecipeName = null;

    /**
     * Starts with nine AIR slots so setMaterial can set any index 0-8 without growing the list.
     */
    public Recipe()
    {
        //Sets all crafting slots to air
        for (int i = 0; i < 9; i++)
        {
            MaterialsRequired.add(Material.AIR);
        }
    }
    //Loads the conversion utility for string encoding/decoding
    private Conversion Convert = new Conversion();

    //Set the crafted item for the crafting recipe
    public void setCraftedItem(ItemStack ItemStack)
    {
        this.CraftedItem = ItemStack;
    }

    //Set the array of all materials required for the crafting recipe (should always have 9 elements)
    public boolean setMaterialsRequired(List<Material> MaterialsRequired)
    {
        // A list of any other size is rejected and the current slots are kept. An accepted list is
        // stored as given, not copied, so later changes by the caller alter this recipe.
        if (MaterialsRequired.size() == 9)
        {
            this.MaterialsRequired = MaterialsRequired;
            return true;
        }
        return false;
    }

    //Set the specific (0-8) material required in a given slot
    public void setMaterial(Material Material, int MaterialNumber)
    {
        // Slots run row by row, 0 top-left to 8 bottom-right; an index outside 0-8 throws
        // IndexOutOfBoundsException.
        this.MaterialsRequired.set(MaterialNumber, Material);
    }

    //Sets the recipes name
    public void setRecipeName(String RecipeName)
    {
        this.RecipeName = RecipeName;
    }

    //Send out and registers the crafting recipe in bukkits recipe array
    public void sendOutRecipe()
    {
        // A missing part makes this return silently, with nothing registered and nothing reported.
        if (this.MaterialsRequired.size() != 9)
        {
            return;
        }
        if (RecipeName == null)
        {
            return;
        }
        if (CraftedItem == null)
        {
            return;
        }
        List<String> Mats = new ArrayList<>();
        for (Material Mat : this.MaterialsRequired)
        {
            // AIR becomes the EMPTY marker that the builder treats as a blank slot.
            if (Mat != Material.AIR)
            {
                Mats.add(Mat.toString());
            } else
            {
                Mats.add("EMPTY");
            }
        }
        // Registers through the same path as recipes read from Recipes.yml, so the item is turned
        // into its string form first.
        new me.renvanor.kzrecipe.Builder.Recipe().setRecipe(Convert.itemToString(CraftedItem), Mats, RecipeName);
    }
}
