// Stand-in for the bundled JSON reader's node base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class Resource {
}
