/*
 * Keeps the plugin instance it is given at construction, nothing more.
 */
package me.renvanor.kzrecipe.API;

import me.renvanor.kzrecipe.KZRecipe;

public class CRecipe
{

    KZRecipe Main;

    public CRecipe(KZRecipe Instance)
    {
        Main = Instance;
    }

}
