// Stand-in for the painting motive, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Strings {
}
