package me.renvanor.kzrecipe;

import me.renvanor.kzrecipe.Builder.Recipe;
import me.renvanor.kzrecipe.Command.Convert;
import me.renvanor.kzrecipe.Command.asMaterial;
import me.renvanor.kzrecipe.Converter.Conversion;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class KZRecipe extends JavaPlugin
{

    Plugin plugin;
    
    private Conversion Convert = new Conversion();
    private Recipe Recipe = new Recipe();
    private Defaults Defaults = new Defaults();

    @Override //When this plugin is enabled
    public void onEnable()
    {
        //Setting Defaults
        Defaults.setDefaults();
        //Setting Commands
        setCommands();
        plugin = this;
        // Recipe setup waits 40 ticks, about two seconds at 20 ticks per second, and then runs on
        // the main server thread.
        new BukkitRunnable()
        {

            @Override
            public void run()
            {
                //Create default crafting recipes
                Recipe.setupRecipes();
            }
        }.runTaskLater(this, 40L);
    }

    //Get instance of plugin
    public KZRecipe getPlugin()
    {
        return this;
    }

    @Override //When this plugin is disabled
    public void onDisable()
    {

    }

    //Setting our Commands
    public void setCommands()
    {
        // getCommand returns null for a command not declared in plugin.yml, which would throw
        // here.
        getCommand("asMaterial").setExecutor(new asMaterial(this));
        getCommand("Convert").setExecutor(new Convert(this));
    }

    //Get a new blank API recipe
    public me.renvanor.kzrecipe.API.Recipe getNewRecipe()
    {
        // Each call gives a separate builder with nine AIR slots.
        return new me.renvanor.kzrecipe.API.Recipe();
    }
}
