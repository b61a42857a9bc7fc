// Stand-in for the item use action, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum EnumAction {
	none, eat, drink, block, bow;
}
