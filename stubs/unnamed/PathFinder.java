// Stand-in for A* path finder, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PathFinder {
}
