// Stand-in for the Bukkit API of a Minecraft server, which is not here: called members only.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Color;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.potion.PotionEffect;

//One meta for every item, whatever its kind
public class StandInItemMeta implements PotionMeta, EnchantmentStorageMeta, LeatherArmorMeta
{

    private String displayName;
    private List<String> lore;
    private final Map<Enchantment, Integer> enchants = new HashMap<>();
    private final Map<Enchantment, Integer> storedEnchants = new HashMap<>();
    private final List<PotionEffect> customEffects = new ArrayList<>();
    //Undyed leather
    private Color color = Color.fromRGB(160, 101, 64);

    @Override
    public String getDisplayName()
    {
        return displayName;
    }

    @Override
    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    @Override
    public List<String> getLore()
    {
        return lore;
    }

    @Override
    public void setLore(List<String> lore)
    {
        this.lore = lore;
    }

    @Override
    public Map<Enchantment, Integer> getEnchants()
    {
        return enchants;
    }

    @Override
    public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelLimit)
    {
        // This stub stores any level whatever ignoreLevelLimit says, while Bukkit refuses an
        // out-of-range level when it is false.
        enchants.put(enchantment, level);
    }

    @Override
    public Map<Enchantment, Integer> getStoredEnchants()
    {
        return storedEnchants;
    }

    @Override
    public void addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelLimit)
    {
        storedEnchants.put(enchantment, level);
    }

    @Override
    public List<PotionEffect> getCustomEffects()
    {
        return customEffects;
    }

    @Override
    public void addCustomEffect(PotionEffect effect, boolean overwrite)
    {
        // This stub always appends, even a second effect of the same type, where Bukkit replaces
        // or refuses it.
        customEffects.add(effect);
    }

    @Override
    public Color getColor()
    {
        return color;
    }

    @Override
    public void setColor(Color color)
    {
        this.color = color;
    }

    //A copy whose changes leave this one as it is
    @Override
    public StandInItemMeta clone()
    {
        StandInItemMeta copy = new StandInItemMeta();
        copy.displayName = displayName;
        copy.lore = lore;
        copy.enchants.putAll(enchants);
        copy.storedEnchants.putAll(storedEnchants);
        copy.customEffects.addAll(customEffects);
        copy.color = color;
        return copy;
    }
}
