// Stand-in for the armour slot of the player inventory menu, which no file of the tree holds: only the members the tree calls.
package unnamed;

/**
 * This stub accepts any item, while the game's armour slot holds a single item that fits its
 * armour type.
 */
public class ArmorSlot extends Slot {
	final SlotContainer container;
	final int armorType;
	public ArmorSlot(SlotContainer container, Inventory inventory, int slotIndex, int xPos, int yPos, int armorType) {
		super(inventory, slotIndex, xPos, yPos);
		this.container = container;
		this.armorType = armorType;
	}
}
