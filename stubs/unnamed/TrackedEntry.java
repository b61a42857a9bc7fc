// Stand-in for the scheduled block update kept in the server world's TreeSet and spatial index, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TrackedEntry implements Comparable {
}
