// Stand-in for the Bukkit API of a Minecraft server, which is not here: called members only.
package org.bukkit.potion;

import java.util.Arrays;

public enum PotionEffectType
{
    SPEED, REGENERATION;

    public String getName()
    {
        return name();
    }

    //The effect type of that name, or null for an unknown name
    public static PotionEffectType getByName(String name)
    {
        // Case-sensitive here, unlike Bukkit.
        return Arrays.stream(values()).filter(type -> type.name().equals(name)).findFirst().orElse(null);
    }
}
