// Stand-in for the Bukkit API of a Minecraft server, which is not here: called members only.
package org.bukkit.enchantments;

import java.util.Arrays;

public enum Enchantment
{
    ARROW_DAMAGE, ARROW_FIRE, ARROW_INFINITE, DAMAGE_ALL, FIRE_ASPECT;

    public String getName()
    {
        return name();
    }

    //The enchantment of that name, or null for an unknown name
    public static Enchantment getByName(String name)
    {
        return Arrays.stream(values()).filter(enchantment -> enchantment.name().equals(name)).findFirst().orElse(null);
    }
}
