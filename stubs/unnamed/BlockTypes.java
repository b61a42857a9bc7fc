// Stand-in for the kind of a hit, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum BlockTypes {
	BLOCK, ENTITY;
}
