// Stand-in for the array-node builder of the text-tree builder, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GroupEvent implements Event, Sink {
}
