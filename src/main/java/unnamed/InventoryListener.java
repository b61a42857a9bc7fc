/*
 * Callbacks for a SlotContainer's listeners: the full item list, a single slot's stack, or a
 * single slot's meta value.
 */
package unnamed;

import java.util.List;

public interface InventoryListener {

    void listItems(SlotContainer container, List items);

    void setSlot(SlotContainer container, int slot, ItemStack item);

    void setMeta(SlotContainer container, int slot, int meta);
}
