// Stand-in for the Bukkit API of a Minecraft server, which is not here: called members only.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.StandInItemMeta;

public class ItemStack
{

    private final Material type;
    private final int amount;
    private short durability;
    private ItemMeta meta = new StandInItemMeta();

    public ItemStack(Material type, int amount)
    {
        this.type = type;
        this.amount = amount;
    }

    //A copy of another stack
    public ItemStack(ItemStack stack)
    {
        this(stack.type, stack.amount);
        durability = stack.durability;
        // It shares the meta object, where Bukkit copies it.
        meta = stack.meta;
    }

    public Material getType()
    {
        return type;
    }

    public int getAmount()
    {
        return amount;
    }

    public short getDurability()
    {
        return durability;
    }

    public void setDurability(short durability)
    {
        this.durability = durability;
    }

    //Hands out a copy: changes count once it is set back; air has none
    public ItemMeta getItemMeta()
    {
        return type == Material.AIR ? null : meta.clone();
    }

    public void setItemMeta(ItemMeta meta)
    {
        this.meta = meta.clone();
    }
}
