// Stand-in for the Bukkit API of a Minecraft server, which is not here: called members only.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{

    //The file's values, empty when the file is missing
    public static YamlConfiguration loadConfiguration(File file)
    {
        YamlConfiguration configuration = new YamlConfiguration();
        if (file.exists())
        {
            try
            {
                // Bad YAML throws here; Bukkit logs it instead.
                Map<String, Object> values = new Yaml().load(Files.readString(file.toPath()));
                if (values != null)
                {
                    configuration.root = values;
                }
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return configuration;
    }
}
