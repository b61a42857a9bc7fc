// Stand-in for the creature attribute, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum Difficulty {
	DEFAULT, UNDEAD, CHICKEN, PEACEFUL;
}
