// Stand-in for the Bukkit API of a Minecraft server, which is not here: called members only.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.potion.PotionEffect;

public interface PotionMeta extends ItemMeta
{

    List<PotionEffect> getCustomEffects();

    void addCustomEffect(PotionEffect effect, boolean overwrite);
}
