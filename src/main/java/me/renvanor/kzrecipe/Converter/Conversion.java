/*
 * Turns a Bukkit ItemStack into one line of eight semicolon-separated fields and builds an
 * ItemStack back from such a line. itemToString writes type, durability, amount, display name,
 * lore, enchantments, custom potion effects and leather color in that order. It writes "-" for an
 * empty field and puts "//" between multiple entries. stringToItem reads the fields back by
 * position, so the two methods must change together. Enchanted books keep their stored
 * enchantments in the same field as regular enchants, and stringToItem tells the two apart by the
 * item's material.
 */
package me.renvanor.kzrecipe.Converter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Conversion {
	
	/**
	 * Each field starts as "-", which marks that nothing has been written yet. The first entry
	 * replaces it and each later entry is appended after "//". For example, an item with two
	 * enchantments at levels 5 and 3 gives a field of the form "A:5//B:3", where A and B are the
	 * getName() values.
	 */
	public String itemToString(ItemStack Item) {
		String Type = Item.getType().toString();
		Short Durability = Item.getDurability();
		Integer Amount = Item.getAmount();
		
		
		String Name = "-";
		String Lore = "-";
		String Enchant = "-";
		String Potions  = "-";
		String Colors  = "-";
		
		if (Item.getItemMeta() != null && Item.getItemMeta().getDisplayName() != null) {
			Name = Item.getItemMeta().getDisplayName();
		}
		
		if (Item.getItemMeta() != null && Item.getItemMeta().getLore() != null) {
			for (String Lores : Item.getItemMeta().getLore()) {
				if (Lore.equals("-") == true) {
					Lore = Lores;
				} else {
					Lore = Lore + "//" + Lores;
				}
				
			}
		}
		
		if (Item.getItemMeta() != null && Item.getItemMeta().getEnchants() != null) {
			List<Enchantment> Enchants = new ArrayList<>();
			List<Integer> Levels = new ArrayList<>();
			
			Map<Enchantment, Integer> EnchantMap = Item.getItemMeta().getEnchants();
			
			// The loop walks Enchantment.values() rather than the map, so the output order follows
			// that array and not the map's order. Enchants and Levels are filled together, so the
			// same index in each list refers to the same enchantment.
			for (Enchantment Enchantments : Enchantment.values()) {
				if (EnchantMap.containsKey(Enchantments) == true) {
					Enchants.add(Enchantments);
					Levels.add(EnchantMap.get(Enchantments));
				}
			}
			
			if (Enchants.isEmpty() == false) {
				for (int i = 0; i < Enchants.size(); i++){
					if (Enchant.equals("-") == true) {
						Enchant = Enchants.get(i).getName() + ":" + Levels.get(i).toString();
					} else {
						Enchant = Enchant + "//" + Enchants.get(i).getName() + ":" + Levels.get(i).toString();
					}
				}
			}
		}
		
		// Only custom effects are written, as "name:amplifier:duration"; the potion's base data is
		// not part of the string.
		if (Item.getType() == Material.POTION) {
			PotionMeta PotionMeta = (PotionMeta) Item.getItemMeta();
			
			List<PotionEffect> Effects = PotionMeta.getCustomEffects();
			
			for (PotionEffect Effect : Effects) {
				if (Potions.equals("-") == true) {
					Potions = Effect.getType().getName() + ":" + Effect.getAmplifier() + ":" + Effect.getDuration();
				} else {
					Potions = Potions + "//" + Effect.getType().getName() + ":" + Effect.getAmplifier() + ":" + Effect.getDuration();
				}
			}
			
		}
		
		// Enchant is not reset here, so stored enchantments are appended after any regular
		// enchantments already in the field.
		if (Item.getType() == Material.ENCHANTED_BOOK) {
			
			EnchantmentStorageMeta EnchantStorageMeta = (EnchantmentStorageMeta) Item.getItemMeta();
			
			List<Enchantment> Enchants = new ArrayList<>();
			List<Integer> Levels = new ArrayList<>();
			
			Map<Enchantment, Integer> EnchantMap = EnchantStorageMeta.getStoredEnchants();
			
			for (Enchantment Enchantments : Enchantment.values()) {
				if (EnchantMap.containsKey(Enchantments) == true) {
					Enchants.add(Enchantments);
					Levels.add(EnchantMap.get(Enchantments));
				}
			}
			
			if (Enchants.isEmpty() == false) {
				for (int i = 0; i < Enchants.size(); i++){
					if (Enchant.equals("-") == true) {
						Enchant = Enchants.get(i).getName() + ":" + Levels.get(i).toString();
					} else {
						Enchant = Enchant + "//" + Enchants.get(i).getName() + ":" + Levels.get(i).toString();
					}
				}
			}

			
		}
		
		//Only leather armor carries a color
		if (isLeather(Item) == true) {
			// The color is written as "R//G//B"; for example, pure red becomes "255//0//0".
			LeatherArmorMeta LeatherMeta = (LeatherArmorMeta) Item.getItemMeta();
			//Get RGB values
			Colors = LeatherMeta.getColor().getRed() + "//" + LeatherMeta.getColor().getGreen() + "//" + LeatherMeta.getColor().getBlue();
			
			
		}
		// The field positions 0 to 7 here are the contract that stringToItem reads back by index.
		return Type + ";" + Durability + ";" + Amount + ";" + Name + ";" + Lore + ";" + Enchant + ";" + Potions + ";" + Colors;
	}
	
	@SuppressWarnings("deprecation")
	public ItemStack stringToItem(String ItemString) {
		// Every field written by itemToString is at least "-", so the split yields all eight
		// elements. Input with fewer fields throws ArrayIndexOutOfBoundsException below.
		String[] ItemData = ItemString.split(";");
		
		String Type = ItemData[0];
		// parseShort and parseInt throw NumberFormatException if the durability or amount text is
		// not numeric.
		Short Durability = Short.parseShort(ItemData[1]);
		Integer Amount = Integer.parseInt(ItemData[2]);
		String Name = ItemData[3];
		String Lore = ItemData[4];
		String Enchant = ItemData[5]; //"//" separates enchants, ":" separates an enchant's name and level.
		String Potions = ItemData[6]; //"//" separates potions, ":" separates a potion's name, level and duration.
		String Colors = ItemData[7]; // + "//" Chars between colors
		
		//Item
		ItemStack Item = new ItemStack(Material.valueOf(Type), Amount);
		Item.setDurability(Durability);
		//Item meta;
		ItemMeta meta = Item.getItemMeta();
		
		// Only the name goes through translate, so '&' color codes in the name are converted while
		// lore lines are stored exactly as given.
		if (Name.equalsIgnoreCase("-") == false) {
			meta.setDisplayName(translate(Name));
		}
		
		if (Lore.equalsIgnoreCase("-") == false) {
			String[] Lores = Lore.split("//");
			List<String> LoreList = new ArrayList<String>();
			for (String CurrentLore : Lores){
				LoreList.add(CurrentLore);
			}
			meta.setLore(LoreList);
		}
		
		if (Enchant.equalsIgnoreCase("-") == false) {
			// For enchanted books, the enchant entries are applied further down as stored
			// enchantments instead. The true flag on addEnchant allows levels above the normal
			// maximum.
			if (Item.getType() != Material.ENCHANTED_BOOK) { //If the item is a Enchanted book, this will be passed.
				String[] Enchants = Enchant.split("//");
				for (String CurrentEnchant : Enchants) {
					String[] EnchantData = CurrentEnchant.split(":");
					meta.addEnchant(Enchantment.getByName(EnchantData[0]), Integer.parseInt(EnchantData[1]), true);
				}
			}
		}
		
		if (Item.getType() == Material.POTION && Potions.equalsIgnoreCase("-") == false) {
			PotionMeta PotionMeta = (PotionMeta) meta;
			String[] PotionDataSet = Potions.split("//");
			for (String PotionsIndividual : PotionDataSet) {
				String[] DataInvidual = PotionsIndividual.split(":");
				// The PotionEffect constructor takes (type, duration, amplifier), so index 2 is
				// passed before index 1, the reverse of the stored "name:amplifier:duration"
				// order. The true flag replaces any existing effect of the same type.
				PotionMeta.addCustomEffect(new PotionEffect(PotionEffectType.getByName(DataInvidual[0]), Integer.parseInt(DataInvidual[2]), Integer.parseInt(DataInvidual[1])), true);
			}
			meta = PotionMeta; //Set the PotionMeta data inside the ItemMeta
		}
		
		if (Item.getType() == Material.ENCHANTED_BOOK && Enchant.equalsIgnoreCase("-") == false) {
			EnchantmentStorageMeta EnchantMeta = (EnchantmentStorageMeta) meta;
			String[] Enchants = Enchant.split("//");
			for (String CurrentEnchant : Enchants) {
				String[] EnchantData = CurrentEnchant.split(":"); //EnchantData[0] = Enchantname, EnchantData[1] = Level
				EnchantMeta.addStoredEnchant(Enchantment.getByName(EnchantData[0]), Integer.parseInt(EnchantData[1]), true);
			}
			meta = EnchantMeta; //Set the EnchantmentStorageMeta data inside the ItemMeta
		}
		
		//Leather
		if ((Item.getType() == Material.LEATHER_BOOTS || Item.getType() == Material.LEATHER_LEGGINGS || 
				Item.getType() == Material.LEATHER_CHESTPLATE || Item.getType() == Material.LEATHER_HELMET) && 
				Colors.equalsIgnoreCase("-") == false) {
			// Color.fromRGB throws if a component is outside 0–255. Values written by itemToString
			// come from getRed, getGreen and getBlue, so they stay in that range.
			LeatherArmorMeta ArmorMeta = (LeatherArmorMeta) meta;
			//Explode the String 
			String[] ItemColorTotal = Colors.split("//");
			//Get all the colors and set the armor (bootsmeta/leggingsmeta) to the corresponding RGB colors.
			ArmorMeta.setColor(Color.fromRGB(Integer.parseInt(ItemColorTotal[0]), Integer.parseInt(ItemColorTotal[1]), Integer.parseInt(ItemColorTotal[2])));
			meta = ArmorMeta; //Set the ArmorMeta data inside the ItemMeta
		}
		
		//Set the Item with the ItemMeta
		Item.setItemMeta(meta);
		
		return Item;
	}
	
	/**
	 * This checks the same four leather armor materials as the color branch in stringToItem, so a
	 * color is written exactly when it can be read back.
	 */
	private boolean isLeather(ItemStack Item) {
		if (Item.getType() == Material.LEATHER_BOOTS || Item.getType() == Material.LEATHER_LEGGINGS || 
				Item.getType() == Material.LEATHER_CHESTPLATE || Item.getType() == Material.LEATHER_HELMET) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * '&' followed by a valid color code character becomes the section-sign code; for example,
	 * "&cSword" becomes a red "Sword".
	 */
	private String translate(String String) {
		return ChatColor.translateAlternateColorCodes('&', String);
	}
}
