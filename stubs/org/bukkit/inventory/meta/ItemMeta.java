// Stand-in for the Bukkit API of a Minecraft server, which is not here: called members only.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public interface ItemMeta extends Cloneable
{

    //Null when none is set
    String getDisplayName();

    void setDisplayName(String displayName);

    //Null when none is set
    List<String> getLore();

    void setLore(List<String> lore);

    Map<Enchantment, Integer> getEnchants();

    void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelLimit);

    ItemMeta clone();
}
