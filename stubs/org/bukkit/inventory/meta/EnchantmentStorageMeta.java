// Stand-in for the Bukkit API of a Minecraft server, which is not here: called members only.
package org.bukkit.inventory.meta;

import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public interface EnchantmentStorageMeta extends ItemMeta
{

    Map<Enchantment, Integer> getStoredEnchants();

    void addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelLimit);
}
