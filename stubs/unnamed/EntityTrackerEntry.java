// Stand-in for an entity tracker entry, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityTrackerEntry {
}
