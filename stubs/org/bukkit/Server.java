// Stand-in for the Bukkit API of a Minecraft server, which is not here: called members only.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

//The server's part: with main(), it runs the plug-in that plugin.yml names, as a server with it in its plugins folder does
public class Server
{

    //The one online player
    public final Player player = new Player("Steve");
    //The recipes that plug-ins added, in order
    public final List<ShapedRecipe> recipes = new ArrayList<>();
    //The commands that plugin.yml declares, by name in lower case
    private final Map<String, PluginCommand> commands = new HashMap<>();
    //The tasks waiting, by the tick they are due on
    private final Map<Long, List<Runnable>> tasks = new HashMap<>();
    private long currentTick;
    //Prints what the console is sent, colour codes stripped
    private final CommandSender console = message -> System.out.println(ChatColor.stripColor(message));

    public Server()
    {
        // Each new Server replaces the last, where Bukkit refuses to redefine its server.
        Bukkit.server = this;
    }

    public CommandSender getConsoleSender()
    {
        return console;
    }

    //Keeps the recipe, so that it can be crafted
    public boolean addRecipe(ShapedRecipe recipe)
    {
        recipes.add(recipe);
        return true;
    }

    public PluginCommand getPluginCommand(String name)
    {
        return commands.get(name.toLowerCase());
    }

    public void runTaskLater(Runnable task, long ticks)
    {
        // A delay of 0 is due on the current tick, which tick() has passed, so it never runs;
        // Bukkit runs it on the next tick.
        tasks.computeIfAbsent(currentTick + ticks, tick -> new ArrayList<>()).add(task);
    }

    //Moves time on, running each task on the tick it is due
    public void tick(long ticks)
    {
        for (long i = 0; i < ticks; i++)
        {
            currentTick++;
            tasks.getOrDefault(currentTick, List.of()).forEach(Runnable::run);
            tasks.remove(currentTick);
        }
    }

    //Reads plugin.yml, creates its main class, registers the commands that it declares and enables it
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin() throws ReflectiveOperationException
    {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (String name : ((Map<String, Object>) description.get("commands")).keySet())
        {
            commands.put(name.toLowerCase(), new PluginCommand(name));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    //Runs a command line that the sender typed, its name in any case
    public void dispatch(CommandSender sender, String line)
    {
        String[] words = line.split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null)
        {
            sender.sendMessage("Unknown command");
            return;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    //Puts in the player's hand the result of the recipe that the grid, row by row, matches
    private void craft(String[] grid)
    {
        for (ShapedRecipe recipe : recipes)
        {
            boolean matches = true;
            for (int slot = 0; slot < 9; slot++)
            {
                Material wanted = recipe.getIngredientMap().get(recipe.getShape()[slot / 3].charAt(slot % 3));
                matches &= wanted == (grid[slot].equals("EMPTY") ? null : Material.valueOf(grid[slot]));
            }
            if (matches)
            {
                player.getInventory().setItemInHand(recipe.getResult());
                return;
            }
        }
        console.sendMessage("No recipe matches that grid");
    }

    //A console line: give, op, craft, /command for the player, or a command for the console
    private void runConsoleLine(String line)
    {
        String[] words = line.split(" ");
        switch (words[0])
        {
            case "give" -> player.getInventory().setItemInHand(new ItemStack(Material.valueOf(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1));
            case "op" -> player.setOp(true);
            case "craft" -> craft(Arrays.copyOfRange(words, 1, 10));
            default -> dispatch(line.startsWith("/") ? player : console, line.replaceFirst("^/", ""));
        }
    }

    public static void main(String[] args) throws Exception
    {
        //Enable the plug-in, its files under plugins/ of this folder
        Server server = new Server();
        JavaPlugin plugin = server.loadPlugin();
        //Read console lines on their own thread, and stop at the end of the input
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() ->
        {
            new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add);
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        //On this thread, run each line in order, and a tick every 50 ms
        long nextTick = System.currentTimeMillis() + 50;
        for (String line; !"stop".equals(line = lines.poll(Math.max(0, nextTick - System.currentTimeMillis()), TimeUnit.MILLISECONDS)); )
        {
            if (line == null)
            {
                server.tick(1);
                nextTick += 50;
                continue;
            }
            try
            {
                server.runConsoleLine(line);
            } catch (RuntimeException e)
            {
                e.printStackTrace();
            }
        }
        plugin.onDisable();
    }
}
