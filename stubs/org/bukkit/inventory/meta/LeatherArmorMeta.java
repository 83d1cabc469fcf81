// Stand-in for the Bukkit API of a Minecraft server, which is not here: called members only.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public interface LeatherArmorMeta extends ItemMeta
{

    Color getColor();

    void setColor(Color color);
}
