// Stand-in for the armor material enum, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum EquipmentSlot {
	dyeable;
}
