// Stand-in for the armour slot of the player inventory menu, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ArmorSlot extends Slot {
}
