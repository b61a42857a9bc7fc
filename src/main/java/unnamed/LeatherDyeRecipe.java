/*
 * Matches and builds a crafting result that recolors one dyeable armor item with dye powder.
 * canPlace checks the grid: exactly one armor item whose equipment slot is EquipmentSlot.dyeable,
 * at least one dye, and nothing else. takeItem repeats those checks while summing colors, then
 * returns a copy of the armor with the blended color. It relies on canPlace having passed, because
 * the averaging divides by the number of color sources.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LeatherDyeRecipe implements Placeable {
    public boolean canPlace(final ItemSlotArray itemSlotArray, final World world) {
        ItemStack itemStack = null;
        final List arrayList = new ArrayList();
        int i = 0;
        while (i < itemSlotArray.getSizeInventory()) {
            final ItemStack slot = itemSlotArray.getStackInSlot(i);
            if (slot != null) {
                if (slot.getItem() instanceof ItemArmor) {
                    // A second armor piece, or any armor that is not dyeable, rejects the whole
                    // grid.
                    if (((ItemArmor)slot.getItem()).getEquipmentSlot() != EquipmentSlot.dyeable || itemStack != null) {
                        return false;
                    }
                    itemStack = slot;
                }
                else {
                    if (slot.itemId != Item.dyePowder.itemId) {
                        return false;
                    }
                    arrayList.add(slot);
                }
            }
            ++i;
        }
        // An empty grid, armor with no dye, or dye with no armor all fail here.
        return itemStack != null && !arrayList.isEmpty();
    }
    
    public ItemStack takeItem(final ItemSlotArray itemSlotArray) {
        final boolean controlBlock = Block.enabled;
        ItemStack copy = null;
        // array holds the red, green and blue sums on a 0–255 scale, n sums each source's
        // brightest channel, and n2 counts sources. An existing armor color counts as one source,
        // with the same weight as one dye.
        final int[] array = new int[3];
        int n = 0;
        int n2 = 0;
        ItemArmor itemArmor = null;
        int i = 0;
        while (i < itemSlotArray.getSizeInventory()) {
            final ItemStack slot = itemSlotArray.getStackInSlot(i);
            if (controlBlock) {
                break;
            }
            if (slot != null) {
                if (slot.getItem() instanceof ItemArmor) {
                    itemArmor = (ItemArmor)slot.getItem();
                    if (itemArmor.getEquipmentSlot() != EquipmentSlot.dyeable) {
                        return null;
                    }
                    if (copy != null) {
                        return null;
                    }
                    copy = slot.copy();
                    if (itemArmor.hasColor(slot)) {
                        final int color = itemArmor.getColor(copy);
                        final float n6 = (color >> 16 & 0xFF) / 255.0f;
                        final float n7 = (color >> 8 & 0xFF) / 255.0f;
                        final float n8 = (color & 0xFF) / 255.0f;
                        // The compound assignment truncates the float sum to int.
                        n += Math.max(n6, Math.max(n7, n8)) * 255.0f;
                        array[0] += n6 * 255.0f;
                        array[1] += n7 * 255.0f;
                        array[2] += n8 * 255.0f;
                        ++n2;
                    }
                }
                else {
                    if (slot.itemId != Item.dyePowder.itemId) {
                        return null;
                    }
                    // The dye's raw damage, passed through WoolBlock.invertMeta, selects a row of
                    // LivingCreature.colorTable. That row's three floats are scaled to 0–255 and
                    // truncated.
                    final float[] array2 = LivingCreature.colorTable[WoolBlock.invertMeta(slot.getRawDamage())];
                    final int n3 = (int)(array2[0] * 255.0f);
                    final int n4 = (int)(array2[1] * 255.0f);
                    final int n5 = (int)(array2[2] * 255.0f);
                    n += Math.max(n3, Math.max(n4, n5));
                    array[0] += n3;
                    array[1] += n4;
                    array[2] += n5;
                    ++n2;
                }
            }
            ++i;
        }
        if (itemArmor == null) {
            return null;
        }
        // Averages each channel, then rescales so the brightest averaged channel equals the
        // average of the sources' brightest channels, so mixing does not darken the result.
        // Example: uncolored armor with dyes giving (255,0,0) and (0,0,255) sums to (255,0,255),
        // with n=510 and n2=2. The averages are (127,0,127), n12=255 and max=127, so red and blue
        // become 127*255/127=255 and the color is 0xFF00FF.
        final int n9 = array[0] / n2;
        final int n10 = array[1] / n2;
        final int n11 = array[2] / n2;
        final float n12 = n / (float)n2;
        final float max = Math.max(n9, Math.max(n10, n11));
        // Packs red into bits 16–23, green into 8–15 and blue into 0–7.
        itemArmor.setColor(copy, (((int)(n9 * n12 / max) << 8) + (int)(n10 * n12 / max) << 8) + (int)(n11 * n12 / max));
        return copy;
    }
    
    public int getCount() {
        return 10;
    }
    
    @Override
    public ItemStack getStack() {
        return null;
    }
}
