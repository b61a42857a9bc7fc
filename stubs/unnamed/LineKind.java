// Stand-in for the options enum, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum LineKind {
}
