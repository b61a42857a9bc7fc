// Stand-in for the long-key hash entry, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Entry {
}
