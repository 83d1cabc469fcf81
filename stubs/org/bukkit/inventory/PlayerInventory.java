// Stand-in for the Bukkit API of a Minecraft server, which is not here: called members only.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory
{

    private ItemStack itemInHand = new ItemStack(Material.AIR, 0);

    public ItemStack getItemInHand()
    {
        return itemInHand;
    }

    public void setItemInHand(ItemStack itemInHand)
    {
        this.itemInHand = itemInHand;
    }
}
