// Stand-in for the Bukkit API of a Minecraft server, which is not here: called members only.
package org.bukkit;

import java.util.Arrays;

public enum Material
{
    AIR, BOW, DIAMOND, DIAMOND_SWORD, ENCHANTED_BOOK, LEATHER_BOOTS, LEATHER_CHESTPLATE, LEATHER_HELMET, LEATHER_LEGGINGS, POTION, REDSTONE, REDSTONE_BLOCK, STICK;

    //The material of that name, or null for an unknown name
    public static Material getMaterial(String name)
    {
        return Arrays.stream(values()).filter(material -> material.name().equals(name)).findFirst().orElse(null);
    }
}
