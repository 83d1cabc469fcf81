// Stand-in for the Bukkit API of a Minecraft server, which is not here: called members only.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

//Values on dotted paths, each dot a nested map
public class FileConfiguration
{

    protected Map<String, Object> root = new LinkedHashMap<>();

    //The value at a path, or null when there is none
    private Object get(String path)
    {
        Object current = root;
        for (String key : path.split("\\."))
        {
            if (!(current instanceof Map))
            {
                return null;
            }
            current = ((Map<?, ?>) current).get(key);
        }
        return current;
    }

    public boolean contains(String path)
    {
        return get(path) != null;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value)
    {
        //Walk down to the last map, making the missing ones
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++)
        {
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
        }
        // A null value is stored, where Bukkit removes the key.
        section.put(keys[keys.length - 1], value);
    }

    public String getString(String path)
    {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    //Empty when the path holds no list
    public List<String> getStringList(String path)
    {
        List<String> strings = new ArrayList<>();
        if (get(path) instanceof List<?> values)
        {
            // Unlike Bukkit, nulls and maps in the list become strings too.
            values.forEach(value -> strings.add(String.valueOf(value)));
        }
        return strings;
    }

    public void save(File file) throws IOException
    {
        //Make the missing folders, then write the values as block YAML
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(root));
    }
}
