/*
 * Static helpers that read and write enchantment lists stored as compound tags on item stacks, and
 * roll random outcomes from them. Lookups scan an item's list for an id and return its short
 * level. The map getter and setEnchantments convert between that list and an id-to-level map, and
 * route enchanted books through their stored-enchantment list. Combat rolls reset a shared static
 * visitor state, feed each registered enchantment on the items through it, and then draw from the
 * total, so one roll must finish before the next begins. Enchanting turns a power into a
 * randomised level, gathers the entries whose cost window fits it, and draws weighted picks while
 * a halving chance holds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class EnchantmentHelper {

   /**
    * Shared by the combat rolls; the enchanting methods take their own Random instead.
    */
   private static final Random random = new Random();
   /**
    * Reused across calls; rollArmorProtection resets count and source before each use.
    */
   private static final ProtectionState protectionState = new ProtectionState();
   private static final ThornsState thornsState = new ThornsState();
   /**
    * Tag keys: index 0 reads an entry's id, index 1 its level, and index 2 names the list inside
    * the item's tag.
    */
   private static final String[] strings = new String[]{"".intern(), "".intern(), "".intern()};

   /**
    * Returns the level of the first entry with a matching id, or 0 if the item is null, has no
    * list, or lacks the id. If an id appears twice, only its first level counts.
    */
   public static int getEnchantmentLevel(int id, ItemStack item) {
      if(item == null) {
         return 0;
      } else {
         NBTTagList list = item.getEnchantments();
         if(list == null) {
            return 0;
         } else {
            for(int i = 0; i < list.tagCount(); ++i) {
               short enchId = ((NBTTagCompound)list.tagAt(i)).getShort(strings[0]);
               short enchLvl = ((NBTTagCompound)list.tagAt(i)).getShort(strings[1]);
               if(enchId == id) {
                  return enchLvl;
               }
            }

            return 0;
         }
      }
   }

   /**
    * Builds an insertion-ordered id-to-level map, empty when there is no list. An enchanted book
    * is read from its stored list. A repeated id keeps its last level. item must not be null.
    */
   public static Map getEnchantments(ItemStack item) {
      LinkedHashMap enchants = new LinkedHashMap();
      NBTTagList list = item.itemId == Item.enchantedBook.itemId?Item.enchantedBook.getStoredEnchantments(item):item.getEnchantments();
      if(list != null) {
         for(int i = 0; i < list.tagCount(); ++i) {
            short enchId = ((NBTTagCompound)list.tagAt(i)).getShort(strings[0]);
            short enchLvl = ((NBTTagCompound)list.tagAt(i)).getShort(strings[1]);
            enchants.put(Integer.valueOf(enchId), Integer.valueOf(enchLvl));
         }
      }

      return enchants;
   }

   /**
    * Rebuilds the list in the map's iteration order, narrowing each id and level to short, so
    * values above 32767 wrap.
    */
   public static void setEnchantments(Map map, ItemStack item) {
      NBTTagList list = new NBTTagList();
      Iterator iterator = map.keySet().iterator();

      while(iterator.hasNext()) {
         int i = ((Integer)iterator.next()).intValue();
         NBTTagCompound entry = new NBTTagCompound();
         entry.setShort(strings[0], (short)i);
         entry.setShort(strings[1], (short)((Integer)map.get(Integer.valueOf(i))).intValue());
         list.appendTag(entry);
         // Books also get each entry added to their stored list.
         if(item.itemId == Item.enchantedBook.itemId) {
            Item.enchantedBook.addStoredEnchantment(item, new ColoredItem(i, ((Integer)map.get(Integer.valueOf(i))).intValue()));
         }
      }

      // The built list is set as the item's own only for items that are not enchanted books. An
      // empty map removes the key instead, provided the item has a tag.
      if(list.tagCount() > 0) {
         if(item.itemId != Item.enchantedBook.itemId) {
            item.setTagValue(strings[2], list);
         }
      } else if(item.hasTag()) {
         item.getTag().remove(strings[2]);
      }

   }

   /**
    * Null stacks count as 0, so a null array, or no stack holding the id, gives 0.
    */
   public static int getMaxEnchantmentLevel(int enchantmentId, ItemStack[] stacks) {
      if(stacks == null) {
         return 0;
      } else {
         int maxLevel = 0;
         ItemStack[] array = stacks;
         int length = stacks.length;

         for(int index = 0; index < length; ++index) {
            ItemStack stack = array[index];
            int thisLevel = getEnchantmentLevel(enchantmentId, stack);
            if(thisLevel > maxLevel) {
               maxLevel = thisLevel;
            }
         }

         return maxLevel;
      }
   }

   /**
    * Entries whose id has no registered type are skipped; the visitor gets each remaining type
    * with its level.
    */
   private static void applyItemEnchantments(TileVisitor state, ItemStack item) {
      if(item == null) {
         return;
      }
      NBTTagList list = item.getEnchantments();
      if(list == null) {
         return;
      }
      for(int i = 0; i < list.tagCount(); ++i) {
         short enchId = ((NBTTagCompound)list.tagAt(i)).getShort(strings[0]);
         short enchLvl = ((NBTTagCompound)list.tagAt(i)).getShort(strings[1]);
         if(EnchantmentType.REGISTRY[enchId] != null) {
            state.visit(EnchantmentType.REGISTRY[enchId], enchLvl);
         }
      }
   }

   /**
    * items must not be null; null elements inside it are skipped by applyItemEnchantments.
    */
   private static void applyAllEnchantments(TileVisitor state, ItemStack[] items) {
      ItemStack[] array = items;
      int length = items.length;

      for(int index = 0; index < length; ++index) {
         ItemStack item = array[index];
         applyItemEnchantments(state, item);
      }

   }

   public static int rollArmorProtection(ItemStack[] items, DamageSource source) {
      protectionState.count = 0;
      protectionState.source = source;
      applyAllEnchantments(protectionState, items);
      // The cap bounds the result at 25.
      if(protectionState.count > 25) {
         protectionState.count = 25;
      }
      // Returns between ceil(count/2) and count. For example, count 25 gives 13 plus nextInt(13),
      // so 13 to 25; count 4 gives 2 to 4; count 0 gives 0.
      return (protectionState.count + 1 >> 1) + random.nextInt((protectionState.count >> 1) + 1);
   }

   /**
    * Only the held item is visited, with target recorded on the shared state. A positive total
    * level gives a uniform roll from 1 to that level; otherwise the result is 0.
    */
   public static int rollKnockbackBonus(LivingCreature mob, LivingCreature target) {
      thornsState.level = 0;
      thornsState.attacker = target;
      applyItemEnchantments(thornsState, mob.getHeldItem());
      if(thornsState.level > 0) {
         return 1 + random.nextInt(thornsState.level);
      }
      return 0;
   }

   public static int getFireAspectLevel(LivingCreature mob, LivingCreature target) {
      return getEnchantmentLevel(EnchantmentType.FIRE_ASPECT.id, mob.getHeldItem());
   }

   public static int getSmiteLevel(LivingCreature mob) {
      return getEnchantmentLevel(EnchantmentType.SHARPNESS_1.id, mob.getHeldItem());
   }

   /**
    * This and the other getMaxEnchantmentLevel callers scan every inventory stack and report the
    * highest level, unlike the held-item lookups.
    */
   public static int getSharpnessLevel(LivingCreature mob) {
      return getMaxEnchantmentLevel(EnchantmentType.THORNS.id, mob.getInventory());
   }

   public static int getLootingLevel(LivingCreature mob) {
      return getEnchantmentLevel(EnchantmentType.LOOTING.id, mob.getHeldItem());
   }

   public static boolean hasSilkTouch(LivingCreature mob) {
      return getEnchantmentLevel(EnchantmentType.FIRE_ASPECT.id, mob.getHeldItem()) > 0;
   }

   public static int getFortuneLevel(LivingCreature mob) {
      return getEnchantmentLevel(EnchantmentType.LOOTING_1.id, mob.getHeldItem());
   }

   public static int getUnbreakingLevel(LivingCreature mob) {
      return getEnchantmentLevel(EnchantmentType.UNBREAKING.id, mob.getHeldItem());
   }

   public static boolean hasEfficiency(LivingCreature mob) {
      return getMaxEnchantmentLevel(EnchantmentType.EFFICIENCY.id, mob.getInventory()) > 0;
   }

   public static int getBaneLevel(LivingCreature mob) {
      return getMaxEnchantmentLevel(EnchantmentType.SHOCK.id, mob.getInventory());
   }
      
   /**
    * Returns the first stack, in inventory order, that has any level of the enchantment, or null.
    * The inventory array must not be null.
    */
   public static ItemStack getEnchantedItem(EnchantmentType enchantment, LivingCreature mob) {
      ItemStack[] array = mob.getInventory();
      int length = array.length;

      for(int index = 0; index < length; ++index) {
         ItemStack stack = array[index];
         if(stack != null && getEnchantmentLevel(enchantment.id, stack) > 0) {
            return stack;
         }
      } 
      return null;
   }

   /**
    * Items with no enchantability give 0. Otherwise power is capped at 15, and damage is 1..8 plus
    * power/2 plus 0..power. Roll 0 returns a third of damage (at least 1), roll 1 returns
    * two-thirds plus 1, and any other roll returns at least twice power. For example, with power
    * 15 and draws of 3 and 10, damage is 4+7+10 = 21, giving 7, 15 or 30.
    */
   public static int rollEnchantmentCost(Random random, int roll, int power, ItemStack stack) {
      int ench = stack.getItem().getEnchantability();
      if(ench <= 0) {
         return 0;
      } else {
         if(power > 15) {
            power = 15;
         }
         int damage = random.nextInt(8) + 1 + (power >> 1) + random.nextInt(power + 1);
         if(roll == 0) {
            return Math.max(damage / 3, 1);
         }
         return roll == 1?damage * 2 / 3 + 1:Math.max(damage, power * 2);
      }
   }

   /**
    * Selection runs on the stack as given, before a plain book is renamed to an enchanted book.
    * That book stays an enchanted book even when nothing is selected. The same stack is returned,
    * changed in place.
    */
   public static ItemStack enchantItem(Random random, ItemStack stack, int level) {
      List enchantments = selectEnchantments(random, stack, level);
      boolean isBook = stack.itemId == Item.book.itemId;
      if(isBook) {
         stack.itemId = Item.enchantedBook.itemId;
      }
      if(enchantments != null) {
         Iterator iterator = enchantments.iterator();

         while(iterator.hasNext()) {
            ColoredItem ench = (ColoredItem)iterator.next();
            if(isBook) {
               Item.enchantedBook.addStoredEnchantment(stack, ench);
            } else {
               stack.addEnchantment(ench.color, ench.meta);
            }
         }
      }

      return stack;
   }

   /**
    * Returns null when the item cannot be enchanted or nothing fits the rolled level. Otherwise
    * the first entry is always a weighted pick, followed by zero or more extra picks.
    */
   public static List selectEnchantments(Random random, ItemStack stack, int level) {
      int level2b = stack.getItem().getEnchantability();
      if(!Block.enabled) {
      if(level2b <= 0) {
         return null;
      }
      level2b /= 2;
      // With Block.enabled off, enchantability is halved to e, and the level becomes 1 + two draws
      // of 0..e/2 + level. For example, enchantability 10 at level 30 gives e=5 and draws of 0..2,
      // so 31 to 35.
      level2b = 1 + random.nextInt((level2b >> 1) + 1) + random.nextInt((level2b >> 1) + 1) + level;
      }
      float level2a = (random.nextFloat() + random.nextFloat() - 1.0F) * 0.15F;
      // Scales by a random factor from 0.85 to 1.15, weighted toward 1, and rounds. For example,
      // 34 with +0.1 gives 37.9, which truncates to 37.
      level2b = (int)(level2b * (1.0F + level2a) + 0.5F);
      // Only this branch enforces a level of at least 1.
      if(!Block.enabled && level2b < 1) {
         level2b = 1;
      }

      ArrayList enchantments = null;
      Map compatibleEnchantments = getCompatibleEnchantments(level2b, stack);
      if(!Block.enabled && compatibleEnchantments == null) {
         return enchantments;
      }
      if(!compatibleEnchantments.isEmpty()) {
         ColoredItem enchantment = (ColoredItem)WeightedRandom.pick(random, compatibleEnchantments.values());
         if(enchantment != null) {
            enchantments = new ArrayList();
            enchantments.add(enchantment);
            // Each extra round runs while nextInt(50) is at most level2c, which halves every
            // round. From 37 the chances are 38/50, 19/50, 10/50, 5/50, 3/50 and 2/50, then 1/50
            // for every round once it reaches 0.
            for(int level2c = level2b; random.nextInt(50) <= level2c; level2c >>= 1) {
               Iterator keyIterator = compatibleEnchantments.keySet().iterator();

               while(keyIterator.hasNext()) {
                  // Removes every candidate whose registered type clashes with any pick so far, so
                  // the next draw only sees entries that fit all of them.
                  Integer j = (Integer)keyIterator.next();
                  boolean flag = true;
                  Iterator chosenIterator = enchantments.iterator();

                  while(chosenIterator.hasNext()) {
                     ColoredItem enchantment2 = (ColoredItem)chosenIterator.next();
                     if(!enchantment2.color.isCompatibleWith(EnchantmentType.REGISTRY[j.intValue()])) {
                        flag = false;
                        break;
                     }
                  }

                  if(!flag) {
                     keyIterator.remove();
                  }
               }

               // an empty map still keeps rolling until the chance runs out
               if(!compatibleEnchantments.isEmpty()) {
                  enchantment = (ColoredItem)WeightedRandom.pick(random, compatibleEnchantments.values());
                  enchantments.add(enchantment);
               }
            }
         }
      }

      return enchantments;
   }

   /**
    * Returns null, not an empty map, when nothing fits. A type is a candidate when its category
    * accepts the item, and every type is a candidate for a plain book. Levels from getMinLevel up
    * to getWeight are tried, and any level whose min-to-max cost window contains level is kept.
    * Later levels overwrite the same id, so the highest fitting level wins.
    */
   public static Map getCompatibleEnchantments(int level, ItemStack stack) {
      Item item = stack.getItem();
      boolean flag = stack.itemId == Item.book.itemId;
      HashMap map = null;
      EnchantmentType[] array = EnchantmentType.REGISTRY;
      int length = array.length;
      for(int index = 0; index < length; ++index) {
         EnchantmentType enchantment = array[index];
         if(enchantment != null && (enchantment.category.canEnchant(item) || flag)) {
            for(int i = enchantment.getMinLevel(); i <= enchantment.getWeight(); ++i) {
               if(level >= enchantment.getMinCost(i) && level <= enchantment.getMaxCost(i)) {
                  if(map == null) {
                     map = new HashMap();
                  }
                  map.put(Integer.valueOf(enchantment.id), new ColoredItem(enchantment, i));
               }
            }
         }
      }
      return map;
   }
}
