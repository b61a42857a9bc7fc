/*
 * Inventory listener that forwards each single-slot change to the player controller; bulk item
 * lists and meta values are ignored.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.Minecraft;

public class SlotSyncListener implements InventoryListener {
	private final Minecraft mc;

	public SlotSyncListener(Minecraft mc) {
		this.mc = mc;
	}

	public void listItems(SlotContainer container, List items) {
	}

	public void setSlot(SlotContainer container, int slot, ItemStack stack) {
		// sendSetSlot takes the stack first and the slot index second.
		this.mc.playerController.sendSetSlot(stack, slot);
	}

	public void setMeta(SlotContainer container, int id, int value) {
	}
}
