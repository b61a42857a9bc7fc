/*
 * Pairs an item template with a count range and a weight, and fills chest or dispenser inventories
 * by repeated draws through WeightedRandom.pick. The two scatter methods run identical steps for
 * different inventory types. appendEntries joins entry tables.
 */
package unnamed;

import java.util.Random;

public class WeightedLootEntry extends IndexHolder {
    private ItemStack stack = null;
    /**
     * Inclusive range; maxCount below minCount makes nextInt throw IllegalArgumentException in the
     * scatter methods.
     */
    private int minCount;
    private int maxCount;

    public WeightedLootEntry(int itemId, int damage, int minCount, int maxCount, int weight) {
        super(weight);
        // The template holds 1; each placed stack gets its own count.
        this.stack = new ItemStack(itemId, 1, damage);
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    public WeightedLootEntry(ItemStack stack, int minCount, int maxCount, int weight) {
        super(weight);
        this.stack = stack;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    public static void scatterLoot(Random random, WeightedLootEntry[] loot, ChestBlockEntity inv, int roll) {
        // roll is the number of draws; zero or less places nothing. Each draw lands in randomly
        // chosen slots.
        for (int r = 0; r < roll; ++r) {
            WeightedLootEntry item = (WeightedLootEntry)WeightedRandom.pick(random, loot);
            // Uniform over minCount..maxCount; for 2..5 this is 2 + nextInt(4).
            int count = item.minCount + random.nextInt(item.maxCount - item.minCount + 1);
            // If count exceeds the template's getMaxStackSize(), the items are placed one per slot
            // instead of as one stack.
            if (item.stack.getMaxStackSize() >= count) {
                ItemStack stk = item.stack.copy();
                stk.count = count;
                inv.setInventorySlotContents(random.nextInt(inv.getSizeInventory()), stk);
                continue;
            }
            for (int idx = 0; idx < count; ++idx) {
                ItemStack stk = item.stack.copy();
                stk.count = 1;
                inv.setInventorySlotContents(random.nextInt(inv.getSizeInventory()), stk);
            }
        }
    }

    public static void scatterLootInto(Random random, WeightedLootEntry[] loot, DispenserBlockEntity inv, int roll) {
        for (int r = 0; r < roll; ++r) {
            WeightedLootEntry item = (WeightedLootEntry)WeightedRandom.pick(random, loot);
            int count = item.minCount + random.nextInt(item.maxCount - item.minCount + 1);
            // Same placement as scatterLoot, into a dispenser's slots.
            if (item.stack.getMaxStackSize() >= count) {
                ItemStack stk = item.stack.copy();
                stk.count = count;
                inv.setInventorySlotContents(random.nextInt(inv.getSizeInventory()), stk);
                continue;
            }
            for (int idx = 0; idx < count; ++idx) {
                ItemStack stk = item.stack.copy();
                stk.count = 1;
                inv.setInventorySlotContents(random.nextInt(inv.getSizeInventory()), stk);
            }
        }
    }

    public static WeightedLootEntry[] appendEntries(WeightedLootEntry[] base, WeightedLootEntry ... extra) {
        // Base entries come first in order, then extra in argument order; 3 base and 2 extra give
        // a new array of 5.
        WeightedLootEntry[] output = new WeightedLootEntry[base.length + extra.length];
        int count = 0;
        for (int i = 0; i < base.length; ++i) {
            output[count++] = base[i];
        }
        for (WeightedLootEntry obj : extra) {
            output[count++] = obj;
        }
        return output;
    }
}
