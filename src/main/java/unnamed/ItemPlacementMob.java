/*
 * Describes a 3 by 3 layout of nine stacks with a map at the center and eight copies of one
 * ingredient around it, producing a copy of that map with a boolean tag set. canPlace first defers
 * to the base check, then finds the first map in the slots and accepts only when its map data
 * resolves with a scale below 4. takeItem repeats the same search, copies the found map, sets its
 * count to 1 and marks the tag.
 */
package unnamed;

public class ItemPlacementMob extends SecondaryItem {

    public ItemPlacementMob() {
        // Index 4 of the nine stacks is the center cell, the one holding the map.
        super(3, 3, new ItemStack[]{
            new ItemStack(Item.ingredient),
            new ItemStack(Item.ingredient),
            new ItemStack(Item.ingredient),
            new ItemStack(Item.ingredient),
            new ItemStack(Item.map, 0, -1),
            new ItemStack(Item.ingredient),
            new ItemStack(Item.ingredient),
            new ItemStack(Item.ingredient),
            new ItemStack(Item.ingredient)
        }, new ItemStack(Item.result, 0, 0));
    }

    @Override
    public boolean canPlace(ItemSlotArray slots, World world) {
        if (!super.canPlace(slots, world)) {
            return false;
        }

        ItemStack center = null;

        // The loop stops at the first slot holding a map, because center becomes non-null; any
        // later maps are ignored.
        for (int i = 0; i < slots.getSizeInventory() && center == null; i++) {
            ItemStack ingredient = slots.getStackInSlot(i);

            if (ingredient != null) {
                if (ingredient.itemId == Item.map.itemId) {
                    center = ingredient;
                }
            }
        }

        if (center == null) {
            return false;
        }

        // A map whose data cannot be resolved is rejected, and so is a scale of 4 or more, so only
        // scales 0 to 3 pass.
        ItemType type = Item.map.getOrCreateMapData(center, world);
        if (type == null) {
            return false;
        }

        return type.scale < 4;
    }

    @Override
    public ItemStack takeItem(ItemSlotArray slots) {
        // Relies on canPlace having found a map in these same slots, since center is dereferenced
        // below without a null check.
        ItemStack center = null;

        for (int i = 0; i < slots.getSizeInventory() && center == null; i++) {
            ItemStack ingredient = slots.getStackInSlot(i);

            if (ingredient != null) {
                if (ingredient.itemId == Item.map.itemId) {
                    center = ingredient;
                }
            }
        }

        ItemStack result = center.copy();
        // Count is forced to 1 so a stacked map input still yields a single result.
        result.count = 1;

        // A tag compound is created first when the copy has none, so setBoolean has somewhere to
        // write.
        if (result.getTag() == null) {
            result.setTag(new NBTTagCompound());
        }

        result.getTag().setBoolean(tagKey, true);
        return result;
    }
    private static final String tagKey = decode("");

    // Strings are stored XOR-scrambled with a repeating five-value key.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 102;
                    break;
                case 1:
                    key = 56;
                    break;
                case 2:
                    key = 112;
                    break;
                case 3:
                    key = 97;
                    break;
                default:
                    key = 8;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal decoded strings share one instance.
        return new String(chars).intern();
    }
}
