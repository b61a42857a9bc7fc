// Stand-in for the creature type, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum EntityTypes {
}
