// Stand-in for a mob's path navigator, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PathNavigator {
}
