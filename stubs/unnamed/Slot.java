// Stand-in for a container slot, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Slot {
}
