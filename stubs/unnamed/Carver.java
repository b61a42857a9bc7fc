// Stand-in for the cave/ravine carver base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Carver {
}
